/*
 * Runs both channel builds' WeChat entry activities through one shared check. Any message request
 * must start IwSplashActivity, and only a show request carrying a WXAppExtendObject may toast,
 * with its extInfo as the text.
 */
package com.ellemex.jianji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.u8.sdk.IwSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat client calls either entry activity. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {

	private void check(Class<? extends WechatHandlerActivity> entryClass) {
		WechatHandlerActivity entry = Robolectric.buildActivity(entryClass).setup().get();
		// Even an empty message is enough to launch the splash.
		entry.onGetMessageFromWXReq(new WXMediaMessage());
		assertEquals(IwSplashActivity.class.getName(),
				shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

		WXMediaMessage msg = new WXMediaMessage();
		entry.onShowMessageFromWXReq(msg);
		// An empty message, a null one and a plain text media object must all pass without a
		// toast.
		entry.onShowMessageFromWXReq(null);
		msg.mediaObject = "text";
		entry.onShowMessageFromWXReq(msg);
		assertEquals(0, ShadowToast.shownToastCount());
		WXAppExtendObject ext = new WXAppExtendObject();
		ext.extInfo = "room=12";
		msg.mediaObject = ext;
		entry.onShowMessageFromWXReq(msg);
		assertEquals("room=12", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quickEntry() {
		// Robolectric resets its state for each test, so one entry's toasts do not count in the
		// other's check.
		check(com.ellemex.jianji.quick.wxapi.SSDKWXEntryActivity.class);
	}

	@Test
	public void guopanEntry() {
		check(com.ellemex.jianji.guopan.wxapi.SSDKWXEntryActivity.class);
	}
}
