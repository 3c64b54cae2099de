// Stand-in for the channel SDK's app config: init only logs.
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	public static AppConfig getInstance() {
		return instance;
	}

	public void init(Context context) {
		Log.d("QuickSDK", "AppConfig.init " + context);
	}
}
