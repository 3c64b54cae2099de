/*
 * Checks that SdkCore finishes an init only once an "initSdk" module is in ModuleRegistry. An init
 * asked for too early reports nothing, then reports SUCCESS by itself once the module is
 * registered. Later inits with an empty Android ID each report SUCCESS and leave a different Bugly
 * user id. The core and the registry are singletons, so state carries from step to step and the
 * steps must stay in this order.
 */
package com.veltevio.sdkf.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import com.tencent.bugly.crashreport.CrashReport;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdkf.module.InitSdkModule;
import com.veltevio.sdkf.module.ModuleRegistry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game asks SdkCore to init; the init worker runs the registered "initSdk" module. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

	/**
	 * Polls every 50 ms for up to 100 tries (about 5 s), because the user id is set on the init
	 * worker thread; the final assert then shows the actual value.
	 */
	private static void awaitUserId(String expected) throws InterruptedException {
		for (int i = 0; i < 100 && !expected.equals(CrashReport.getUserId()); i++) {
			Thread.sleep(50);
		}
		assertEquals(expected, CrashReport.getUserId());
	}

	@Test
	public void eachInitRunsTheModuleOnceItIsRegistered() throws Exception {
		// Saved so the finally block can put back any default handler that init installs, keeping
		// later tests unaffected.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
			final BlockingQueue<Integer> results = new LinkedBlockingQueue<Integer>();
			IGPSDKInitObsv observer = new IGPSDKInitObsv() {
				@Override
				public void onInitFinish(int resultCode, String msg) {
					results.add(resultCode);
				}
			};
			SdkCore core = SdkCore.getInstance();
			core.init(app, "app-1", "key-1", observer);
			// With no module registered, nothing arrives within 500 ms and initCounts[2] reads 1.
			assertNull(results.poll(500, TimeUnit.MILLISECONDS));
			assertEquals(1, core.initCounts[2]);

			// Registering alone completes the earlier request; init is not called again.
			ModuleRegistry.getInstance().register("initSdk", new InitSdkModule());
			assertEquals(IGPSDKInitObsv.SUCCESS, (int) results.poll(5, TimeUnit.SECONDS));
			awaitUserId("dev-42");
			assertEquals("2.1_0.0.0", CrashReport.getAppVer());
			assertEquals("quick", CrashReport.getAppChannel());

			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
			core.init(app, "app-1", "key-1", observer);
			// Each of two quick inits reports its own SUCCESS; neither is merged into the other.
			core.init(app, "app-1", "key-1", observer);
			assertEquals(IGPSDKInitObsv.SUCCESS, (int) results.poll(5, TimeUnit.SECONDS));
			assertEquals(IGPSDKInitObsv.SUCCESS, (int) results.poll(5, TimeUnit.SECONDS));
			awaitUserId("Imei-GPSDK");
			core.wake();
			assertNull(results.poll(500, TimeUnit.MILLISECONDS));
			assertEquals(0, core.initCounts[2]);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}
}
