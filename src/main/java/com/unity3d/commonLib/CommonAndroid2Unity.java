/*
 * Bridges Unity script calls to Android services: it checks network state, shows a two-button
 * dialog whose choice is reported back to a Unity object, and shows toasts. The constructor stores
 * the activity in static fields shared by every instance and by GetCurrActivity, so one instance
 * must be built before any other method runs; otherwise mContext and mActivity are null.
 */
package com.unity3d.commonLib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class CommonAndroid2Unity {
	private static Context mContext = null;
	private static Activity mActivity = null;
	/**
	 * Each construction overwrites the shared statics, so the most recently passed activity is the
	 * one all instances use.
	 */
	public CommonAndroid2Unity(Activity context)
	{
		mContext = context;
		mActivity = context;
	}
    public static Activity GetCurrActivity() {
        return mActivity;
    }
	//----------------------------------
	//       检查网络状态
	//----------------------------------
	public boolean CheckNetworkConnect() {
		// Stays false when the connectivity service or its network list is null, or no listed
		// network is CONNECTED; the first connected entry ends the loop.
		boolean isConnected = false;
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			@SuppressWarnings("deprecation")
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
				}
			}
		}
		return isConnected;
	}
	public boolean IsWifiEnabled() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists, is CONNECTED and is of Wi-Fi type; the active
		// network is queried anew for each of the three tests.
		boolean isWifi = (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED)
				&& connectivity.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
		return isWifi;
	}


	public void ShowDialog(String message, String OKBtnStr, String CancelBtnStr, String callMethod, String callObject, boolean canBack) {
    	final String method = callMethod;
    	final String object = callObject;
        final String msg = message;
        final String okStr = OKBtnStr;
        final String cancelStr = CancelBtnStr;
        final boolean cancelable = canBack;
		// The dialog is built and shown on the UI thread because Android views must be created
		// there, while this method may be called from another thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle("")
						.setMessage(msg)
						.setPositiveButton(okStr, new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface arg0, int arg1) {
					        	// The positive button sends "left" and the negative sends "right"
					        	// to the named method on the named Unity object; dismissing with
					        	// Back when cancelable sends nothing.
					        	UnityPlayer.UnitySendMessage(object, method, "left");
					        }
					    })
						.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface arg0, int arg1) {
					        	UnityPlayer.UnitySendMessage(object, method, "right");
					        }
					    }).setCancelable(cancelable);
				
				builder.show();
			}
		});
	}
    
	public void ShowToast(String message)
	{
		// Unlike ShowDialog, the toast is not posted to the UI thread, so the caller must already
		// be on a thread that can show it.
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
}
