// Stand-in for the channel sign-in and pay SDK's entry point: init succeeds when the product code and
// key are non-empty; the lifecycle calls only log; exit reports success.
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
	private static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			QuickSDK.getInstance().getInitNotifier().onFailed("productCode or productKey is empty", "");
		} else {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void registerGlobalReceiver(Context context) {
		Log.d(TAG, "registerGlobalReceiver");
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate " + activity);
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart " + activity);
	}

	public void onRestart(Activity activity) {
		Log.d(TAG, "onRestart " + activity);
	}

	public void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity);
	}

	public void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity);
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode);
	}

	public void exit(Activity activity) {
		Log.d(TAG, "exit " + activity);
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}
}
