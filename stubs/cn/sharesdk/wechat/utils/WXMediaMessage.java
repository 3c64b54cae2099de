// Stand-in for the WeChat SDK's message: it carries one media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
