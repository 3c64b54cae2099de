// Stand-in for the channel SDK's account service: login answers at once with a guest user it makes,
// logout succeeds, role info is logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	/**
	 * This stub shows no sign-in screen, unlike QuickSDK, whose login lets the player sign in
	 * first.
	 */
	public void login(Activity activity) {
		UserInfo guest = new UserInfo("guest-" + UUID.randomUUID().toString().substring(0, 8), UUID.randomUUID().toString());
		QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.d("QuickSDK", "setGameRoleInfo " + roleInfo);
	}
}
