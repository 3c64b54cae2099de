/*
 * Logs game lifecycle, order and role events as single lines under one tag. init first loads the
 * manifest settings through IWUtils and logs them, and the other methods only format their
 * arguments into a line.
 */
package com.talnerix.app.collector;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.talnerix.app.collector.util.IWUtils;
import com.u8.sdk.UserExtraData;

/**
 * Game data collection. No collection server is configured, so each event is one log line under
 * the tag "iwsdk"; nothing is sent.
 */
public class IwCollector {
	private static final String TAG = "iwsdk";
	/**
	 * Created eagerly when the class loads, so getInstance always returns this one object.
	 */
	private static IwCollector instance = new IwCollector();

	public static IwCollector getInstance() {
		return instance;
	}

	/**
	 * Throws NameNotFoundException when IWUtils cannot find this app's package info, and then
	 * nothing is logged.
	 */
	public void init(Activity activity) throws PackageManager.NameNotFoundException {
		IWUtils.init(activity);
		Log.i(TAG, "init channel=" + IWUtils.getGameChannel() + " game=" + IWUtils.getGameName()
				+ " debug=" + IWUtils.isDebugEnable());
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void onOrder(String orderId, String userId, String roleId, String serverId, String roleLevel,
			String payType, String price, String currency, String extra) {
		// Arguments are joined as given, and a null argument shows as the text null.
		Log.i(TAG, "order orderId=" + orderId + " userId=" + userId + " roleId=" + roleId + " serverId=" + serverId
				+ " roleLevel=" + roleLevel + " payType=" + payType + " price=" + price + " currency=" + currency
				+ " extra=" + extra);
	}

	public void submitExtendData(UserExtraData data) {
		Log.i(TAG, "role dataType=" + data.getDataType() + " serverId=" + data.getServerID() + " serverName="
				+ data.getServerName() + " roleId=" + data.getRoleID() + " roleName=" + data.getRoleName()
				+ " roleLevel=" + data.getRoleLevel() + " vip=" + data.getVip() + " createTime="
				+ data.getRoleCreateTime());
	}
}
