/*
 * Runs QuickUser over the channel SDK in Robolectric and judges it by log output. U8SDK results
 * appear as "onResult <code> <message>" under the U8SDK tag, channel calls under QuickSDK, and
 * collector lines under iwsdk. Codes seen here: 0 no network, 1 init success, 2 init failed or not
 * inited, 4 login success, 5 login failed or cancelled, 7 not logged in, 8 logout success, 10 pay
 * success, 11 pay failed, 33 pay cancel. Notifiers fetched from the channel singleton let tests
 * fire channel callbacks by hand.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zalbeRio.Demo1.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The host inits U8SDK with the game's activity, creates QuickUser and calls it. */
@RunWith(RobolectricTestRunner.class)
public class QuickUserTest {

	private Activity activity;
	/**
	 * Holds the device's original active network, cached on the first setOnline call so that going
	 * back online can restore it.
	 */
	private NetworkInfo network;
	/**
	 * The channel's own singleton, com.quicksdk.QuickSDK, not the com.u8.sdk class reset in setUp.
	 */
	private com.quicksdk.QuickSDK channel = com.quicksdk.QuickSDK.getInstance();

	@Before
	public void setUp() throws Exception {
		// QuickSDK is a process-wide singleton: each test starts from a new one.
		Field instance = QuickSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// U8SDK gets the freshly built game activity before any QuickUser exists.
		U8SDK.getInstance().init(activity);
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		// Clears every tag, not just the one asked for, so each call also drops lines a test has
		// not read yet.
		ShadowLog.clear();
		return msgs;
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null) {
			network = cm.getActiveNetworkInfo();
		}
		// Offline is simulated by having no active network.
		shadowOf(cm).setActiveNetworkInfo(online ? network : null);
	}

	@Test
	public void initThenLogin() throws Exception {
		QuickUser user = new QuickUser(activity);
		// Creating QuickUser inits the channel at once.
		assertEquals("[onResult 1 init success]", logs("U8SDK").toString());
		user.login();
		List<String> results = logs("U8SDK");
		assertEquals("onResult 4 login success", results.get(0));
		// The second line is "onLoginResult " followed by JSON holding uid and token, and uid must
		// match U8SDK's SDK user id.
		JSONObject login = new JSONObject(results.get(1).substring("onLoginResult ".length()));
		assertEquals(login.getString("uid"), U8SDK.getInstance().getSDKUserID());
		assertFalse(login.getString("token").isEmpty());
		// isSupportMethod reports switchLogin as supported and pay as not.
		assertTrue(user.isSupportMethod("switchLogin"));
		assertFalse(user.isSupportMethod("pay"));
	}

	@Test
	public void loginWaitsForInitAndNeedsNetwork() {
		Bundle meta = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		String key = meta.getString("productKey");
		// An empty productKey makes the channel init fail with code 2.
		meta.putString("productKey", "");
		QuickUser user = new QuickUser(activity);
		assertEquals("[onResult 2 init fail]", logs("U8SDK").toString());
		assertFalse(QuickSDK.getInstance().isInited());

		setOnline(false);
		// Offline, login stops at the network check with code 0 and does not try init.
		user.login();
		assertEquals("[onResult 0 The network now is unavailable]", logs("U8SDK").toString());
		assertFalse(QuickSDK.getInstance().isInited());

		setOnline(true);
		meta.putString("productKey", key);
		// With network and key restored, login first reruns init and then logs in.
		user.login();
		List<String> results = logs("U8SDK");
		assertEquals("onResult 1 init success", results.get(0));
		assertEquals("onResult 4 login success", results.get(1));
		assertTrue(QuickSDK.getInstance().isLogined());
		// A later init success starts no second login.
		channel.getInitNotifier().onSuccess();
		assertEquals("[onResult 1 init success]", logs("U8SDK").toString());
	}

	@Test
	public void loginCancelAndFailureGive5() {
		new QuickUser(activity);
		logs("U8SDK");
		LoginNotifier notifier = channel.getLoginNotifier();
		notifier.onCancel();
		notifier.onFailed("denied", "");
		// A success carrying no user info counts as a failure.
		notifier.onSuccess(null);
		assertEquals("[onResult 5 login cancel, onResult 5 login failed, onResult 5 login failed]",
				logs("U8SDK").toString());
		assertFalse(QuickSDK.getInstance().isLogined());
	}

	@Test
	public void logoutAndSwitchAccount() {
		QuickUser user = new QuickUser(activity);
		user.login();
		logs("U8SDK");
		// Logout answers code 8 at once and clears the login state.
		user.logout();
		assertEquals("[onResult 8 logout success]", logs("U8SDK").toString());
		assertFalse(QuickSDK.getInstance().isLogined());

		channel.getLogoutNotifier().onSuccess();
		// The channel's logout callback posts onLogout to the main looper, so nothing shows until
		// the looper idles.
		assertTrue(logs("U8SDK").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[onLogout]", logs("U8SDK").toString());

		// switchLogin reports a logout, then a login.
		user.switchLogin();
		List<String> results = logs("U8SDK");
		assertEquals("onResult 8 logout success", results.get(0));
		assertEquals("onResult 4 login success", results.get(1));

		SwitchAccountNotifier switched = channel.getSwitchAccountNotifier();
		// A switch to a new user posts onLogout the same way.
		switched.onSuccess(new com.quicksdk.entity.UserInfo("u2", "t2"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[onLogout]", logs("U8SDK").toString());
		// Null user info and a failure both give "change login failed", and cancel gives "change
		// login cancel", all with code 5.
		switched.onSuccess(null);
		switched.onFailed("x", "");
		switched.onCancel();
		assertEquals("[onResult 5 change login failed, onResult 5 change login failed, onResult 5 change login cancel]",
				logs("U8SDK").toString());
	}

	@Test
	public void submitExtraDataReachesCollectorAndChannel() {
		QuickUser user = new QuickUser(activity);
		logs("QuickSDK");
		UserExtraData data = new UserExtraData();
		data.setDataType(3);
		data.setServerID(7);
		data.setRoleID("r1");
		// Vip "05" reaches the channel as 5.
		data.setVip("05");
		// 12345678 reaches the channel as 12345, divided by 1000 and truncated.
		data.setRoleCreateTime(12345678L);
		user.submitExtraData(data);
		// Read before the drain below, since logs() clears every tag.
		String role = ShadowLog.getLogsForTag("QuickSDK").get(0).msg;
		assertTrue(logs("iwsdk").get(0).startsWith("role dataType=3 serverId=7"));
		assertTrue(role, role.contains("ServerID=7") && role.contains("VipLevel=5,")
				&& role.contains("RoleCreateTime=12345,"));

		// A non-numeric vip reaches the channel as 0.
		data.setVip("gold");
		user.submitExtraData(data);
		assertTrue(logs("QuickSDK").get(0).contains("VipLevel=0,"));

		data.setDataType(1);
		user.submitExtraData(data);
		// Data type 1 still reaches the collector but not the channel.
		assertEquals(1, ShadowLog.getLogsForTag("iwsdk").size());
		assertTrue(logs("QuickSDK").isEmpty());
	}

	@Test
	public void payRefusedInOrderThenPaidThroughChannel() {
		PayParams params = new PayParams();
		params.setOrderID("o1");
		params.setPrice(648);
		params.setBuyNum(1);
		params.setProductName("gems");
		QuickSDK.getInstance().pay(activity, params);
		// Paying before any QuickUser exists is refused with code 2.
		assertEquals("[onResult 2 The sdk is not inited.]", logs("U8SDK").toString());

		QuickUser user = new QuickUser(activity);
		setOnline(false);
		logs("U8SDK");
		QuickSDK.getInstance().pay(activity, params);
		assertEquals("[onResult 0 The network now is unavailable]", logs("U8SDK").toString());
		setOnline(true);
		QuickSDK.getInstance().pay(activity, params);
		// Being online but not logged in gives code 7.
		assertEquals("[onResult 7 The sdk is unlogin]", logs("U8SDK").toString());

		user.login();
		logs("U8SDK");
		QuickSDK.getInstance().pay(activity, params);
		// After login, the collector logs the order with its id and the SDK user id, and the
		// channel gets it with 648 as Amount=6.48; both are read before the drain.
		assertTrue(ShadowLog.getLogsForTag("iwsdk").get(0).msg.startsWith("order orderId=o1 userId="
				+ U8SDK.getInstance().getSDKUserID()));
		String order = ShadowLog.getLogsForTag("QuickSDK").get(0).msg;
		assertTrue(order, order.contains("CpOrderID=o1") && order.contains("Amount=6.48"));
		// The channel here answers the pay call itself with failure "unpaid", which is reported as
		// code 11.
		assertEquals("[onResult 11 pay failed,cpOrderID:o1,message:unpaid,trace:]", logs("U8SDK").toString());

		PayNotifier notifier = channel.getPayNotifier();
		// Later channel callbacks still map through: success to code 10, and cancel to code 33
		// with the order id.
		notifier.onSuccess("s1", "o1", "");
		notifier.onCancel("o1");
		assertEquals("[onResult 10 pay success., onResult 33 pay cancel. cpOrderID:o1]", logs("U8SDK").toString());
	}

	@Test
	public void exitAsksFirstAndBackPressOpensTheSameDialog() {
		QuickUser user = new QuickUser(activity);
		// exit only shows a confirmation dialog; the channel's exit runs on the positive button.
		user.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog without any channel exit call.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(logs("QuickSDK").contains("exit " + activity));

		// Pressing back through U8SDK's activity callback opens the same confirmation.
		U8SDK.getInstance().getActivityCallback().onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The real exit notifier ends the process (System.exit): stop at the channel's exit call.
		final boolean[] exited = {false};
		channel.setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				exited[0] = true;
			}

			@Override
			public void onFailed(String message, String trace) {
			}
		});
		// Confirming calls the channel's exit with the activity, which reaches the replaced
		// notifier.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("QuickSDK").contains("exit " + activity));
		assertTrue(exited[0]);
	}

	@Test
	public void lifecycleIsForwardedWithTheInitActivity() {
		new QuickUser(activity);
		Activity other = Robolectric.buildActivity(Activity.class).get();
		// Re-initing U8SDK with another activity does not change what the channel receives: every
		// callback below still names the first activity.
		U8SDK.getInstance().init(other);
		logs("QuickSDK");
		ActivityCallbackAdapter callback = U8SDK.getInstance().getActivityCallback();
		callback.onStart();
		callback.onRestart();
		callback.onPause();
		callback.onResume();
		callback.onStop();
		callback.onDestroy();
		callback.onNewIntent(new Intent("x"));
		callback.onActivityResult(1, 2, null);
		// Pause and resume also reach the collector, in that order; both are read before the drain
		// below.
		assertEquals("pause", ShadowLog.getLogsForTag("iwsdk").get(0).msg);
		assertEquals("resume", ShadowLog.getLogsForTag("iwsdk").get(1).msg);
		String a = activity.toString();
		// onNewIntent is logged with the intent's toString, and onActivityResult with the activity
		// and the request and result codes.
		assertEquals("[onStart " + a + ", onRestart " + a + ", onPause " + a + ", onResume " + a + ", onStop " + a
				+ ", onDestroy " + a + ", onNewIntent Intent { act=x }, onActivityResult " + a + " 1 2]",
				logs("QuickSDK").toString());
	}
}
