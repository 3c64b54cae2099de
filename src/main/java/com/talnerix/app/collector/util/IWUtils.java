/*
 * Caches three manifest meta-data values in static fields that init fills; until init has run, the
 * getters return null and false.
 */
package com.talnerix.app.collector.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's channel, name and debug flag, read from the manifest's meta-data by init.
 */
public class IWUtils {
	private static String gameChannel;
	private static String gameName;
	private static boolean debugEnable;

	public static void init(Context context) throws PackageManager.NameNotFoundException {
		Bundle meta = context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		// String.valueOf turns a missing key into the text "null", and a number stored in
		// meta-data into its digits.
		gameChannel = String.valueOf(meta.get("IW_GAME_CHANNEL"));
		gameName = String.valueOf(meta.get("IW_GAME_NAME"));
		// A missing or non-boolean IW_DEBUG reads as false.
		debugEnable = meta.getBoolean("IW_DEBUG");
	}

	public static String getGameChannel() {
		return gameChannel;
	}

	public static String getGameName() {
		return gameName;
	}

	public static boolean isDebugEnable() {
		return debugEnable;
	}
}
