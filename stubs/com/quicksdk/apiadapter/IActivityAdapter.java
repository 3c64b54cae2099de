// Stand-in for the channel SDK's activity adapter.
package com.quicksdk.apiadapter;

import android.app.Application;

public interface IActivityAdapter {
	void onApplicationInit(Application application);
}
