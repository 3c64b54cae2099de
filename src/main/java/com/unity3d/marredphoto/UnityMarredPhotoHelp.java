/*
 * Unity player activity with a static entry point that launches WebViewActivity, passing the
 * caller's text, card id and package name as intent extras. TakePhoto stores the calling activity
 * in static fields, and onCreate keeps the running instance in mTActivity, so these statics hold
 * the latest values.
 */
package com.unity3d.marredphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;

public class UnityMarredPhotoHelp extends UnityPlayerActivity {


	static Context mContext = null;
	static Activity mActivity = null;
	/**
	 * Set only in onCreate to this activity instance, unlike mActivity, which holds the caller
	 * given to TakePhoto.
	 */
	static Activity mTActivity = null;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final String DATA_URL = "/data/data/";
	public static String FILE_NAME = "image.png";
	public static String PACKEG_Name = "com.example.photoapp";
	public static final int NONE = 0;
	public static final int PHOTOHRAPH = 1;
	public static final int PHOTOZOOM = 2;
	public static final int PHOTORESOULT = 3;
	ImageView imageView = null;

	/**
	 * Each call overwrites mContext and mActivity with currActivity; because that context is an
	 * Activity, startActivity needs no new-task flag.
	 */
	public static void TakePhoto(String cautionStr,String packName, int cardId, Activity currActivity) {
		mContext = currActivity;
		mActivity = currActivity;
		Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra("type", cautionStr);
		intent.putExtra("cardid", cardId);
		intent.putExtra("packName", packName);
		mContext.startActivity(intent);
	}

//---------------  生命周期 ---------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTActivity = this;
	}
}
