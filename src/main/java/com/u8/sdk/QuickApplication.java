/*
 * Application-level hooks that prepare the SDK. On attach, they set up AppConfig with the base
 * context and register the Sdk's global receiver. On create, they pass the U8SDK application to
 * the adapter factory's activity adapter. Configuration changes and termination do nothing.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.quicksdk.Sdk;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a;

public class QuickApplication implements IApplicationListener {
	
	private IAdapterFactory iAdapterFactory = null;

    @Override
    public void onProxyCreate() {
        iAdapterFactory = a.a();
        iAdapterFactory.adtActivity().onApplicationInit(U8SDK.getInstance().getApplication());
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
    @Override
    public void onProxyAttachBaseContext(Context base) {
        AppConfig.getInstance().init(base);
        Sdk.getInstance().registerGlobalReceiver(base);
        
        ExCollector.a(base);
    }

    @Override
    public void onProxyTerminate() {

    }


}
