// Stand-in for the plug-in host framework's Application: it creates the IApplicationListener that
// the meta-data U8_APPLICATION_PROXY_NAME names and hands it each callback.
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class U8Application extends Application {
	private IApplicationListener listener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		U8SDK.getInstance().setApplication(this);
		try {
			String name = U8SDK.getInstance().getMetaData().getString("U8_APPLICATION_PROXY_NAME");
			listener = (IApplicationListener) Class.forName(name).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		listener.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		listener.onProxyTerminate();
	}
}
