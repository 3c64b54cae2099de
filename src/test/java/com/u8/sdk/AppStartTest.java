/*
 * Launches the app as the launcher would and checks its start-up. The launch intent resolves to
 * IwSplashActivity, which shows a white view, waits one second, opens the game activity named in
 * meta-data and finishes. The Application object, which Robolectric builds from the manifest,
 * readies the channel SDK, as seen through its QuickSDK log lines.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.zalbeRio.Demo1.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** Starts the app as Android does: its launch intent, the splash, then the game screen. */
	@Test
	public void launchIntentOpensSplashThenGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(splash instanceof IwSplashActivity);
		assertEquals(Color.WHITE, ((ColorDrawable) ((ViewGroup) splash.findViewById(android.R.id.content))
				.getChildAt(0).getBackground()).getColor());
		// Nothing starts before the delay has passed.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advances the main looper's clock by one second, running the posts due within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Building the game screen from the splash's intent shows that it starts without throwing.
		Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	@Test
	public void wrongGameActivityNameKeepsSplashOpen() {
		Application app = RuntimeEnvironment.getApplication();
		// Points u8sdk_game_activity at a class that does not exist, so the splash neither opens
		// anything nor finishes.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("u8sdk_game_activity", "com.zalbeRio.Demo1.Missing");
		Activity splash = Robolectric.buildActivity(IwSplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

	/** The manifest's Application hands its callbacks to QuickApplication, which readies the channel SDK. */
	@Test
	public void applicationReadiesChannelSdk() {
		Application app = RuntimeEnvironment.getApplication();
		assertSame(app, U8SDK.getInstance().getApplication());
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			logs.add(item.msg);
		}
		// Expects exactly four lines, in order: one starting AppConfig.init,
		// registerGlobalReceiver, one starting ExCollector, then onApplicationInit followed by the
		// application's toString.
		assertEquals(4, logs.size());
		assertTrue(logs.get(0).startsWith("AppConfig.init"));
		assertEquals("registerGlobalReceiver", logs.get(1));
		assertTrue(logs.get(2).startsWith("ExCollector"));
		assertEquals("onApplicationInit " + app, logs.get(3));
	}
}
