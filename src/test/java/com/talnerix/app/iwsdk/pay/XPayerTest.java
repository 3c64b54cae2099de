/*
 * Checks the payment URL that XPayer.buildUrl makes from PayParams and the manifest values
 * IwCollector.init loads. The gateway follows the debug flag, every value travels URL-encoded, and
 * sign is the MD5 of the sorted, raw, non-empty pairs with the key appended.
 */
package com.talnerix.app.iwsdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talnerix.app.collector.IwCollector;
import com.u8.sdk.PayParams;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPayerTest {

	private static Map<String, String> query(String url) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		// Takes everything after the first '?' and splits each pair only at its first '=', so an
		// encoded value comes back whole; "extra_common_param=x%26y" decodes to x&y.
		for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
			String[] kv = pair.split("=", 2);
			values.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return values;
	}

	/**
	 * Hashes independently of EncryptUtils, so the expected sign does not rest on the code under
	 * test.
	 */
	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void buildUrlSignsTheSortedParams() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		IwCollector.getInstance().init(activity);
		PayParams pp = new PayParams();
		pp.setPayNotifyUrl("http://game.example/notify?a=1");
		pp.setServerName("S 1");
		pp.setRoleName("角色");
		pp.setPrice(648);
		pp.setOrderID("o1");
		pp.setProductName("gems");
		pp.setExtension("x&y");
		String url = XPayer.getInstance().buildUrl(pp, "p1", "k1");

		// With the manifest's own meta-data the debug flag is on, so the test gateway is expected.
		assertTrue(url, url.startsWith("http://pay-test.example/gateway.do?"));
		assertFalse(url.contains("角色"));
		Map<String, String> q = query(url);
		// Price 648 becomes 6.48, a two-decimal amount.
		assertEquals("6.48", q.get("total_fee"));
		assertEquals("x&y", q.get("extra_common_param"));
		assertEquals("http://game.example/notify?a=1", q.get("notify_url"));
		assertEquals("MD5", q.get("sign_type"));
		// Keys are in sorted order with raw values: the Chinese name, "x&y" and the notify URL
		// appear unencoded, and game_channel and game_name come from the manifest.
		String signed = "_input_charset=utf-8&buyer_account=角色&extra_common_param=x&y&game_channel=quick"
				+ "&game_name=jianji&notify_url=http://game.example/notify?a=1&out_trade_no=o1&partner=p1"
				+ "&server_name=S 1&service=talnerix.wap2.create.direct.pay.by.user&subject=gems&total_fee=6.48"
				+ "&version=1&zone_name=S 1";
		assertEquals(md5(signed + "k1"), q.get("sign"));
		// 14 signed pairs plus sign and sign_type make 16 parameters.
		assertEquals(16, q.size());
	}

	@Test
	public void noExtensionEmptyValuesAndReleaseGateway() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// Edits the package's meta-data before init reads it, turning the debug flag off so the
		// release gateway is used.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putBoolean("IW_DEBUG", false);
		IwCollector.getInstance().init(activity);
		PayParams pp = new PayParams();
		pp.setPayNotifyUrl("n");
		pp.setServerName("s");
		pp.setRoleName("r");
		pp.setPrice(5);
		pp.setOrderID("o");
		pp.setProductName("");
		String url = XPayer.getInstance().buildUrl(pp, "p", "k");

		assertTrue(url, url.startsWith("http://pay.example/gateway.do?"));
		Map<String, String> q = query(url);
		assertFalse(q.containsKey("extra_common_param"));
		// An empty subject still appears in the URL but is left out of the signed string.
		assertEquals("", q.get("subject"));
		// Price 5 pads to 0.05.
		assertEquals("0.05", q.get("total_fee"));
		assertEquals(md5("_input_charset=utf-8&buyer_account=r&game_channel=quick&game_name=jianji&notify_url=n"
				+ "&out_trade_no=o&partner=p&server_name=s&service=talnerix.wap2.create.direct.pay.by.user"
				+ "&total_fee=0.05&version=1&zone_name=s" + "k"), q.get("sign"));
	}
}
