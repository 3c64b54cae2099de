/*
 * Drives MainActivity and CommonAndroid2Unity the way Unity calls them. Whatever they send back to
 * Unity is read from log entries tagged "Unity", each written as Object.Method(arg). Dialog checks
 * go through click(), which idles the main looper around a button press so that posted UI work
 * runs. Network checks change the shadow ConnectivityManager through setNetwork. Each test gets a
 * fresh activity from setUp.
 */
package com.zalbeRio.Demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.unity3d.commonLib.CommonAndroid2Unity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Unity calls the game activity and CommonAndroid2Unity. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

	private MainActivity activity;
	private ConnectivityManager cm;

	@Before
	public void setUp() {
		// setup() runs the full create, start and resume path, so the activity is visible before
		// each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Stores an info for this network type and makes it the active network only when connected; a
	 * disconnected call sets the active network to null, whatever other types were set.
	 */
	private void setNetwork(int type, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
				true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(type, info);
		shadowOf(cm).setActiveNetworkInfo(connected ? info : null);
	}

	/**
	 * Idles first so a dialog posted by the call under test is showing. It then presses the button
	 * on the newest AlertDialog and idles again, so the click's posted work, such as the Unity
	 * message, runs before the caller checks.
	 */
	private static AlertDialog click(int button) {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * Returns message texts in log order; ShadowLog keeps every entry of the test, so the list
	 * only grows.
	 */
	private static List<String> unity() {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void showDialogSendsTheClickedSideToUnity() {
		activity.ShowDialog("m", "L", "R", "OnChoice", "Game");
		// In MainActivity the positive button sends "right" and the negative sends "left";
		// CommonAndroid2Unity below does the reverse.
		click(DialogInterface.BUTTON_POSITIVE);
		activity.ShowDialog("m", "L", "R", "OnChoice", "Game");
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[Game.OnChoice(right), Game.OnChoice(left)]", unity().toString());

		// An empty left label hides the negative button, and an empty method name sends nothing,
		// so the count stays at two.
		activity.ShowDialog("m", "", "R", "", "Game");
		AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertEquals(2, unity().size());
	}

	@Test
	public void progressDialogStaysUntilClosedAndIsReplaced() {
		activity.ShowProgressDialog("loading");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// Neither the back key nor a touch outside can dismiss the progress dialog.
		assertFalse(shadowOf(first).isCancelable());
		assertFalse(shadowOf(first).isCancelableOnTouchOutside());
		// A second call dismisses the first dialog and shows a new one.
		activity.ShowProgressDialog("again");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertFalse(first.isShowing());
		// Closing takes effect at once, with no looper idle.
		activity.CloseProgressDialog();
		assertFalse(second.isShowing());
	}

	@Test
	public void networkChecksOfTheActivity() {
		// On Robolectric's default network, which is connected but not Wi-Fi, these checks start
		// out true and false.
		assertTrue(activity.CheckNetworkConnect());
		assertFalse(activity.IsWifiEnabled());
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		assertTrue(activity.IsWifiEnabled());

		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertFalse(activity.CheckNetworkConnect());
		// The failure toast is posted, so the looper is idled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络错误，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void commonAndroid2Unity() {
		CommonAndroid2Unity bridge = new CommonAndroid2Unity(activity);
		// The constructor records the activity as the one that the static GetCurrActivity returns.
		assertSame(activity, CommonAndroid2Unity.GetCurrActivity());
		assertTrue(bridge.CheckNetworkConnect());
		assertFalse(bridge.IsWifiEnabled());
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		assertTrue(bridge.IsWifiEnabled());
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertFalse(bridge.CheckNetworkConnect());
		assertFalse(bridge.IsWifiEnabled());

		bridge.ShowDialog("m", "OK", "Cancel", "OnExit", "Menu", true);
		click(DialogInterface.BUTTON_POSITIVE);
		bridge.ShowDialog("m", "OK", "Cancel", "OnExit", "Menu", true);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[Menu.OnExit(left), Menu.OnExit(right)]", unity().toString());

		// The text is readable at once, because ShowToast needs no looper idle here.
		bridge.ShowToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
