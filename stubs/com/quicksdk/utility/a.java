// Stand-in for the channel SDK's adapter factory lookup: its adapter only logs.
package com.quicksdk.utility;

import android.app.Application;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;

public class a {
	public static IAdapterFactory a() {
		return new IAdapterFactory() {
			@Override
			public IActivityAdapter adtActivity() {
				return new IActivityAdapter() {
					@Override
					public void onApplicationInit(Application application) {
						Log.d("QuickSDK", "onApplicationInit " + application);
					}
				};
			}
		};
	}
}
