/*
 * Builds a signed payment-gateway URL from an order's PayParams through one shared instance. Fixed
 * and order-derived fields go into a map. That map is serialized and MD5-signed with the caller's
 * key, then serialized again with the sign fields added. The result is appended to the test or
 * live gateway depending on debug mode.
 */
package com.talnerix.app.iwsdk.pay;

import android.util.Log;

import com.talnerix.app.collector.util.IWUtils;
import com.talnerix.app.iwsdk.util.EncryptUtils;
import com.talnerix.app.iwsdk.util.SignUtils;
import com.u8.sdk.PayParams;

import java.text.DecimalFormat;
import java.util.HashMap;

public class XPayer
{

    private final static String test_gateway = "http://pay-test.example/gateway.do?";
    
    private final static String gateway = "http://pay.example/gateway.do?";
    private static XPayer xpay = new XPayer();

    private static DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public static XPayer getInstance()
    {
        return xpay;
    }

    public String buildUrl(PayParams pp, String pid, String ks)
    {
        HashMap<String, String> pm = new HashMap<String, String>();// 支付参数
        pm.put("service", "talnerix.wap2.create.direct.pay.by.user"); // 固定
        pm.put("notify_url", pp.getPayNotifyUrl());
        pm.put("partner", pid);
        pm.put("_input_charset", "utf-8"); // 固定
        pm.put("game_channel", IWUtils.getGameChannel()); // 游戏渠道
        pm.put("game_name", IWUtils.getGameName()); // 游戏名
        pm.put("zone_name", pp.getServerName()); // 区服名
        pm.put("server_name", pp.getServerName()); // 区服名字
        pm.put("buyer_account", pp.getRoleName()); // 角色名

        // Price is taken as cents and formatted as yuan with two decimals, e.g. 1999 becomes
        // "19.99".
        pm.put("total_fee", moneyFormat.format((pp.getPrice()/100f))); // 统计价格元
        pm.put("out_trade_no", pp.getOrderID()); // 订单
        pm.put("subject", pp.getProductName()); // 商品名
        // The extra_common_param entry is left out entirely when the order has no extension.
        if(pp.getExtension()!=null){
            pm.put("extra_common_param", pp.getExtension()); // 订单的额外参数
        }
        pm.put("version", "1");// 版本号

        // This string is built before sign and sign_type are put into the map, so those two fields
        // stay out of the signature; the key is appended to it before hashing.
        String tosign = SignUtils.createLinkString(pm, true, true, false);
        Log.d("iwsdk", ">>>" + tosign);
        pm.put("sign", EncryptUtils.md5(tosign + ks));
        pm.put("sign_type", "MD5");
        // 合成链接
        return IWUtils.isDebugEnable() 
            ? test_gateway + SignUtils.createLinkString(pm, false, false, true)
            : gateway + SignUtils.createLinkString(pm, false, false,true);

    }
}
