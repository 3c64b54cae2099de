/*
 * Listener for one init: onInitFinish gets SUCCESS or FAILED plus a message.
 */
package com.veltevio.sdk.access;

/**
 * Hears the result of an SDK init.
 */
public interface IGPSDKInitObsv {
	int SUCCESS = 0;
	int FAILED = 1;

	void onInitFinish(int resultCode, String msg);
}
