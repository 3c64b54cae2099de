// Stand-in for the plug-in host framework's core (not rebuilt here): it keeps the application, the
// game's activity and the registered activity callback; results for the game are written to the log,
// tag "U8SDK".
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class U8SDK {
	private static final String TAG = "U8SDK";
	private static final U8SDK instance = new U8SDK();
	private Application application;
	private Activity context;
	private ActivityCallbackAdapter activityCallback;
	private String sdkUserID;

	public static U8SDK getInstance() {
		return instance;
	}

	void setApplication(Application application) {
		this.application = application;
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return context;
	}

	public Bundle getMetaData() {
		try {
			return application.getPackageManager().getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public SDKParams getSDKParams() {
		return new SDKParams(getMetaData());
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public ActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}

	/**
	 * This stub only logs, whereas U8SDK's core passes each result, login result and logout to the
	 * listeners the game registered.
	 */
	public void onResult(int code, String msg) {
		Log.i(TAG, "onResult " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		Log.i(TAG, "onLoginResult " + result);
		try {
			sdkUserID = new JSONObject(result).optString("uid");
		} catch (JSONException e) {
			sdkUserID = null;
		}
	}

	public void onLogout() {
		Log.i(TAG, "onLogout");
	}

	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public String getSDKUserID() {
		return sdkUserID;
	}
}
