/*
 * Splash screen on a white background that, when it stops, opens the game activity named in
 * meta-data under u8sdk_game_activity.
 */
package com.u8.sdk;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class IwSplashActivity extends QuickSdkSplashActivity {
	@Override
	public int getBackgroundColor() {
		//闪屏背景，白色
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		try {
			Class<?> clazz = Class.forName(U8SDK.getInstance().getMetaData().getString("u8sdk_game_activity"));
			// 启动游戏开始页面
			Intent intent = new Intent(IwSplashActivity.this,clazz);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			// A missing key or an unknown class ends up here, and the splash is left open without
			// finishing.
			e.printStackTrace();
		}
	}
}
