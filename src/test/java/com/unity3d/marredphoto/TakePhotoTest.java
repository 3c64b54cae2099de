/*
 * Plays the Unity photo request through inside one app. TakePhoto starts WebViewActivity from the
 * game activity, and the test presses a dialog button and feeds camera, album and crop results
 * through Robolectric. It then checks the PNG in the package's files folder. Because the package
 * name passed is the test app's own, saved is the same path savePhoto writes.
 */
package com.unity3d.marredphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Unity calls TakePhoto; WebViewActivity gets a picture and saves it for the game. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {

	private Activity game;
	private File saved;

	@Before
	public void setUp() throws Exception {
		// The game activity is UnityMarredPhotoHelp itself.
		game = Robolectric.buildActivity(UnityMarredPhotoHelp.class).setup().get();
		saved = new File(game.createPackageContext(game.getPackageName(), 0).getFilesDir(),
				UnityMarredPhotoHelp.FILE_NAME);
	}

	private WebViewActivity takePhoto(int choice) {
		// Card id 7 must arrive as the cardid extra, and the prompt becomes the dialog message.
		UnityMarredPhotoHelp.TakePhoto("请拍摄身份证", game.getPackageName(), 7, game);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(7, intent.getIntExtra("cardid", 0));
		// Built from the started intent so that onCreate reads packName and type from it.
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请拍摄身份证", shadowOf(dialog).getMessage().toString());
		dialog.getButton(choice).performClick();
		// Idling runs the button's click handler, which starts the camera or album request.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static Intent picture() {
		// A 4x4 bitmap in the data extra, the shape that camera and crop results take here.
		return new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
	}

	@Test
	public void cameraPictureIsSaved() {
		// mTActivity already holds the game activity once it is set up, before any TakePhoto call.
		assertSame(game, UnityMarredPhotoHelp.mTActivity);
		WebViewActivity screen = takePhoto(DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(UnityMarredPhotoHelp.PHOTOHRAPH, camera.requestCode);
		// A camera result goes straight to savePhoto, so the file now has content and the screen
		// closes.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, picture());
		assertTrue(saved.length() > 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void albumPickIsCroppedThenSaved() {
		WebViewActivity screen = takePhoto(DialogInterface.BUTTON_NEGATIVE);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(UnityMarredPhotoHelp.IMAGE_UNSPECIFIED, pick.intent.getType());
		Uri image = Uri.parse("content://media/external/images/media/1");
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		// The crop request carries the picked Uri and uses the PHOTORESOULT code.
		assertEquals(image, crop.intent.getData());
		assertEquals(UnityMarredPhotoHelp.PHOTORESOULT, crop.requestCode);
		// The pick alone writes nothing; only the crop result holds a bitmap.
		assertFalse(saved.exists());
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, picture());
		assertTrue(saved.length() > 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelWritesNothing() {
		WebViewActivity screen = takePhoto(DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		// A cancelled result with no intent closes the screen and writes nothing.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertTrue(screen.isFinishing());
		assertFalse(saved.exists());

		UnityMarredPhotoHelp.TakePhoto("c", game.getPackageName(), 1, game);
		screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		// Cancelling the dialog itself also closes the screen.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
