// Stand-in for the channel SDK's payment service (billing is not rebuilt): the order is logged and
// answered unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * This stub always fails at once, whereas QuickSDK's pay opens a checkout.
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d("QuickSDK", "pay " + orderInfo + " " + roleInfo);
		QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
	}
}
