/*
 * Reads the device's ANDROID_ID through the context SdkCore stored at init, so SdkCore.init must
 * have run before getDeviceId is called.
 */
package com;

import android.content.Context;
import android.provider.Settings;

import com.veltevio.sdkf.init.SdkCore;

public class Stack {
    /**
     * This device's id (ANDROID_ID) from the context the SDK was started with; null when there is none.
     */
    public static String getDeviceId() {
        Context context = SdkCore.getInstance().getContext();
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
