// Stand-in for the channel SDK's own collector: it only logs.
package com.quicksdk.ex;

import android.content.Context;
import android.util.Log;

public class ExCollector {
	public static void a(Context context) {
		Log.d("QuickSDK", "ExCollector " + context);
	}
}
