/*
 * The init call each module supplies, with the same arguments SdkCore.init takes.
 */
package com.veltevio.sdkf.module;

import android.content.Context;

import com.veltevio.sdk.access.IGPSDKInitObsv;

/**
 * A module that the plug-in loader registers with ModuleRegistry.
 */
public interface SdkModule {
    void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv initListener);
}
