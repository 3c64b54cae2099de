/*
 * Extends the Unity player activity with helpers that check connectivity and show native dialogs.
 * Each dialog is built inside runOnUiThread, so the calls return before it appears. Choices on the
 * alert dialog go back to a Unity object through UnitySendMessage as "left" or "right". mContext
 * is set in onCreate and the other helpers read it, so onCreate must run first; progressDialog
 * holds at most one progress dialog at a time.
 */
package com.zalbeRio.Demo1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	Context 		mContext	= null;
	/**
	 * Points at the dialog currently shown by ShowProgressDialog, or null once it is closed.
	 */
	ProgressDialog 		progressDialog = null;
	ConnectivityManager manager;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mContext		= this;
	}
	
	/**
	 * Cancels the current progress dialog and clears the reference, so a second call does nothing.
	 */
	public void CloseProgressDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.cancel();
			progressDialog = null;
		}
		
		
	}
	/**
	 * Returns true as soon as any Wi-Fi or mobile network reports connected; other network types
	 * are ignored.
	 */
	public boolean CheckNetworkConnect() {
		ConnectivityManager conManager;
		conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager != null) {
			NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
						if (networkInfo[i].isConnected()) {
							return true;
						}
					} else if (networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
						if (networkInfo[i].isConnected()) {
							return true;
						}
					}
				}
			}
		}

		// Reached when nothing is connected or the connectivity service is unavailable; the error
		// toast is posted to the UI thread and false is returned without waiting for it.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(mContext, "网络错误，请检查网络", 2).show();
			}
		});

		return false;
	}
	
	/**
	 * Same scan as CheckNetworkConnect but counts only Wi-Fi and shows no toast, so a connected
	 * mobile network alone gives false.
	 */
	public boolean IsWifiEnabled() {
		ConnectivityManager conManager;
		conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager != null) {
			NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
						if (networkInfo[i].isConnected()) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	

	public void ShowProgressDialog(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null)
				{
					// Replaces any open progress dialog instead of stacking a second one.
					CloseProgressDialog();
				}
				progressDialog = new ProgressDialog(mContext);
				progressDialog.setMessage(msg);
				progressDialog.setIndeterminate(false);
				progressDialog.setCanceledOnTouchOutside(false);
				// Not cancelable, so only CloseProgressDialog or a new ShowProgressDialog removes
				// it.
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		});
	}

	public void ShowDialog(final String msg, final String leftBtn, final String rightBtn, final String callback,
			final String target) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("");
				builder.setCancelable(false);
				builder.setMessage(msg);

				// A button is added only for a non-empty label; with both labels empty and
				// cancelable set to false, the dialog offers no way to close it.
				if (rightBtn != null && rightBtn.length() > 0) {
					builder.setPositiveButton(rightBtn, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (callback != null && callback.length() > 0) {
								// Sends the method named in callback to the object named target
								// with the argument "right"; nothing is sent when callback is
								// empty.
								UnityPlayer.UnitySendMessage(target, callback, "right");
							}
						}
					});
				}
				if (leftBtn != null && leftBtn.length() > 0) {
					builder.setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (callback != null && callback.length() > 0) {
								UnityPlayer.UnitySendMessage(target, callback, "left");
							}
						}
					});
				}
				builder.create().show();
			}
		});
	}
}
