/*
 * Robolectric tests of OfflineActivity started with bgtype "offline": stepping through the
 * natural/ assets, setting the shown picture as wallpaper, saving it to external storage, hiding
 * the banner and closing. Pictures are compared by their pixel at (0, 0), which works because each
 * asset is one solid colour. Toasts are compared by the text in the custom layout's toast_tv.
 */
package actually.pubg2018.wallpapershd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {
	private final OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class,
			new Intent().putExtra("bgtype", "offline")).setup().get();

	private void click(int id) {
		offline.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		// getView() is the custom toast view, so the text is read from its toast_tv rather than a
		// default toast text.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	/** The colour of the picture on screen, each asset being one solid colour. */
	private int shownColour() {
		Bitmap shown = ((BitmapDrawable) ((ImageView) offline.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
		return shown.getPixel(0, 0);
	}

	private int assetColour(int n) throws Exception {
		// The asset is opened the same way the screen loads it, by number under natural/.
		try (InputStream in = offline.getAssets().open("natural/" + n + ".jpg")) {
			return BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
	}

	@Test
	public void nextAndPrevStepThroughThePicturesAndToastAtTheEnds() throws Exception {
		// The screen opens on asset 1, and Prev there does not move; it only toasts.
		assertEquals(assetColour(1), shownColour());
		click(R.id.btnPrev);
		assertEquals("Please click Next to view images !", toast());
		click(R.id.btnNext);
		assertEquals(assetColour(2), shownColour());
		click(R.id.btnNext);
		assertEquals(assetColour(3), shownColour());
		click(R.id.btnNext);
		// Past asset 3, Next toasts "Null" and keeps asset 3. The Prev that follows lands on 2,
		// which shows the position stayed at 3.
		assertEquals("Null", toast());
		assertEquals(assetColour(3), shownColour());
		click(R.id.btnPrev);
		assertEquals(assetColour(2), shownColour());
	}

	@Test
	public void setAsWallpaperSetsThePictureOnScreen() throws Exception {
		click(R.id.btnNext);
		click(R.id.txtSetBackground);
		assertEquals("Set wallPaper successful!", toast());
		// The shadow keeps the bitmap set for FLAG_SYSTEM, so no real wallpaper service is
		// involved.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(offline)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(wallpaper);
		assertEquals(assetColour(2), wallpaper.getPixel(0, 0));
	}

	@Test
	public void downloadWritesThePictureOnScreen() throws Exception {
		click(R.id.btnNext);
		click(R.id.download);
		assertEquals("Downloaded successful!", toast());
		// The file is named after the asset number, so after one Next it is 2.jpg. The byte
		// comparison shows the asset is copied unchanged, not re-encoded.
		File saved = new File(Environment.getExternalStorageDirectory(), "WallPaperHD/Offline/2.jpg");
		try (InputStream in = offline.getAssets().open("natural/2.jpg")) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
	}

	@Test
	public void bannerHidesAfterItsFailedLoadAndExitClosesWithoutAnAd() {
		// Idling runs the ad view's posted failed-load callback, after which the banner is GONE.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
		// No interstitial is ever loaded, so Exit finishes at once.
		click(R.id.exit);
		assertTrue(offline.isFinishing());
	}

	@Test
	public void anyKeyClosesTheScreen() {
		// Even a volume key closes the screen, on key down alone.
		offline.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(offline.isFinishing());
	}
}
