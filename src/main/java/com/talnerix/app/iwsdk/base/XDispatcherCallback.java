/*
 * Single-method callback reporting completion with a result code and message.
 */
package com.talnerix.app.iwsdk.base;

public interface XDispatcherCallback {
	public void onFinished(int code, String msg);
}
