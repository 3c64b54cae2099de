// Stand-in for the SDK's "initSdk" module, which would talk to the SDK's server: it reports success
// when appId and appKey are non-empty, else failure. The plug-in loader (the host) registers it.
package com.veltevio.sdkf.module;

import android.content.Context;
import android.text.TextUtils;

import com.veltevio.sdk.access.IGPSDKInitObsv;

public class InitSdkModule implements SdkModule {
    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv initListener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            initListener.onInitFinish(IGPSDKInitObsv.FAILED, "appId or appKey is empty");
        } else {
            initListener.onInitFinish(IGPSDKInitObsv.SUCCESS, "init success");
        }
    }
}
