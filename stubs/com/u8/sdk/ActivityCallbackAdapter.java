// Stand-in for the plug-in host framework's activity lifecycle callback: each call does nothing
// unless overridden.
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onStart() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressed() {
	}
}
