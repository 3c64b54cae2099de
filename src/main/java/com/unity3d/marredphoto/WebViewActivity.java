/*
 * One short-lived screen drives the whole pick. onCreate shows the dialog, and each button starts
 * a request for a result. onActivityResult sends album picks on to the crop request and saves
 * whatever bitmap comes back in the "data" extra. Every branch ends with finish.
 */
package com.unity3d.marredphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the caution text ("type") with a camera and an album choice. The picture taken, or the
 * picked one once cropped, is saved as FILE_NAME in the files folder of the game named by
 * "packName" (DATA_URL + packName + "/files/" on a device), where Unity reads it; then this closes.
 */
public class WebViewActivity extends Activity {

	/**
	 * Holds the target package read from the starting intent; savePhoto resolves the files folder
	 * from it.
	 */
	String packName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packName = getIntent().getStringExtra("packName");
		new AlertDialog.Builder(this)
				.setMessage(getIntent().getStringExtra("type"))
				.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
								UnityMarredPhotoHelp.PHOTOHRAPH);
					}
				})
				.setNegativeButton("相册", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								UnityMarredPhotoHelp.IMAGE_UNSPECIFIED);
						startActivityForResult(intent, UnityMarredPhotoHelp.PHOTOZOOM);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Back or an outside touch cancels the dialog, and finishing here keeps
						// the empty screen from staying open.
						finish();
					}
				})
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed request, or a result with no intent, ends the screen without
		// writing a file.
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}
		if (requestCode == UnityMarredPhotoHelp.PHOTOZOOM) {
			// An album pick returns a content Uri, not a bitmap, so it goes to the crop activity;
			// return-data asks that activity to put the cropped bitmap in the "data" extra.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(data.getData(), UnityMarredPhotoHelp.IMAGE_UNSPECIFIED);
			intent.putExtra("crop", "true");
			intent.putExtra("return-data", true);
			startActivityForResult(intent, UnityMarredPhotoHelp.PHOTORESOULT);
			return;
		}
		// Camera and crop results both land here. Without a bitmap in "data" nothing is saved, but
		// the screen still closes.
		Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().getParcelable("data");
		if (photo != null) {
			savePhoto(photo);
		}
		finish();
	}

	private void savePhoto(Bitmap photo) {
		try {
			// Any failure here, such as an unknown package name, is caught below and leaves no
			// file.
			File dir = createPackageContext(packName, 0).getFilesDir();
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, UnityMarredPhotoHelp.FILE_NAME));
			// PNG is lossless, so the quality argument has no effect.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
