/*
 * Runs a background loop that waits for signals on the owner's init queue. For each signal, it
 * starts SDK initialization through the registered "initSdk" module if the owner still has init
 * count left, then configures Bugly crash reporting. The thread shares initQueue and initCounts
 * with SdkCore, and the loop never exits.
 */
package com.veltevio.sdkf.init;

import android.content.Context;

import com.Stack;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdkf.module.ModuleRegistry;
import com.veltevio.sdkf.util.ConfigReader;
import com.veltevio.sdkf.util.Logger;
import com.tencent.bugly.crashreport.CrashReport;

class InitThread extends Thread {

    final Context context;
    final String appId;
    final String appKey;
    final IGPSDKInitObsv initListener;
    final SdkCore owner;

    InitThread(SdkCore owner, Context context, String appId, String appKey, IGPSDKInitObsv initListener) {
        super();
        this.owner = owner;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.initListener = initListener;
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            Logger.log("GPApi", "init while");
            try {
                Logger.log("GPApi", "wait block");
                // Blocks until a token arrives; an exception here is only printed, and the
                // readiness check below still runs.
                owner.initQueue.take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A token taken while the count is zero or the module is not registered is consumed
            // with no effect, so a later token is needed to try again.
            if (owner.initCounts[2] > 0 && ModuleRegistry.getInstance().isRegistered("initSdk")) {
                Logger.log("GPApi", "isInitReady");
                // Decrementing before the call means a count of 1 allows exactly one initSdk run,
                // even if more tokens arrive.
                owner.initCounts[2]--;
                ModuleRegistry.getInstance().getModule("initSdk").initSdk(context, appId, appKey, initListener);
                // Crash reporting is set up only when Bugly is on the classpath
                try {
                    // If the class is absent, forName throws and the catch below skips crash setup
                    // without stopping the loop.
                    if (Class.forName("com.tencent.bugly.crashreport.CrashReport") != null) {
                        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
                        // The version joins both values, e.g. an SDK version "2.1" with no plugin
                        // entry gives "2.1_0.0.0".
                        strategy.setAppVersion(owner.getVersion() + "_"
                                + ConfigReader.getString("PLUGIN_INFO_CUR_VERSION", "0.0.0"));
                        strategy.setAppChannel(ConfigReader.getValue("GPUSER", "GP_CHANNEL_ID"));
                        String deviceId = Stack.getDeviceId();
                        // A null or empty device id falls back to a fixed label, so the user id
                        // passed to crash reporting is never empty.
                        if (deviceId == null || deviceId.length() == 0) {
                            deviceId = "Imei-GPSDK";
                        }
                        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
                        CrashReport.setUserId(deviceId);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
