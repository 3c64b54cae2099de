// Stand-in for the channel sign-in and pay SDK's notifier (the channel calls it back).
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
