/*
 * User adapter that starts SDK init as soon as it is built. It forwards login, switch login,
 * logout, extra data and exit to the QuickSDK singleton, using the activity given to the
 * constructor.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class QuickUser extends U8UserAdapter {

    private String[] supportedMethods = {"login", "logout", "submitExtraData", "exit", "switchLogin"};
    private Activity context;

    public QuickUser(Activity context) {
        this.context = context;
        // Init starts here, so a login may arrive while init is still running, and QuickSDK then
        // defers it.
        QuickSDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        QuickSDK.getInstance().login(context);
    }

    @Override
    public void switchLogin() {
        QuickSDK.getInstance().switchAccount();
    }

    @Override
    public void logout() {
        QuickSDK.getInstance().logout();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        QuickSDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public void exit() {
        QuickSDK.getInstance().exit(context);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
}
