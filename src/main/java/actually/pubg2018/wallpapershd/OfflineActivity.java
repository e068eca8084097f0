/*
 * Shows one asset image at a time from the "natural" folder, with Next and Prev stepping
 * imageNumber and reopening the matching file. Set background and Download both reopen the asset
 * for the current imageNumber; one passes it to WallpaperManager and the other copies it to
 * external storage. A banner ad loads on start and an interstitial is prepared. Leaving through
 * the exit button or any key press goes through showAdPopup, which may show the interstitial and
 * then finishes the activity.
 */
package actually.pubg2018.wallpapershd;

import android.app.ActionBar;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Browses images stored in assets under imgFolder, named 1.jpg up to N.jpg. imageNumber holds the
 * 1-based number of the picture on screen.
 */
public class OfflineActivity extends Activity {
	ImageButton btnNext, btnPrev, btnExit, btnDownload;
	ImageView image;
	TextView txtSetBackground;
	/**
	 * Number of entries listed in the folder, read once in addListenerOnButton; Next uses it as
	 * the upper bound for imageNumber.
	 */
	int countImage;

	/**
	 * Stream field reused in turn by the initial load, Next and Prev, each of which opens, decodes
	 * and closes it.
	 */
	InputStream ims = null;
	String imgFolder = null;
	int imageNumber = 1;

	protected InputStream is;
	protected ContextThemeWrapper con;
	private Toast toast;
	private AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline);
		ActionBar actionBar = getActionBar();
		try {
			actionBar.hide();
		} catch (Exception e1) {
		}
		mAdView = findViewById(R.id.adView);

		mInterstitialAd = new InterstitialAd(this);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The banner keeps whatever visibility the layout gives it until this listener shows it on
		// load or hides it on failure.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(int error) {
				mAdView.setVisibility(View.GONE);
			}
		});
		addListenerOnButton();
		// The interstitial loads asynchronously, and until it has loaded, showAdPopup skips it and
		// just finishes.
		initAdFullScreen();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the menu holds nothing from this activity.
		return true;
	}

	/**
	 * Binds the views, shows 1.jpg, counts the folder and sets up every click listener. imgFolder
	 * has to be set before any listener runs, since each listener builds its asset path from it.
	 */
	public void addListenerOnButton() {

		image = findViewById(R.id.imageView1);
		btnNext = findViewById(R.id.btnNext);
		btnPrev = findViewById(R.id.btnPrev);
		btnExit = findViewById(R.id.exit);
		btnDownload = findViewById(R.id.download);
		txtSetBackground = findViewById(R.id.txtSetBackground);
		imgFolder = "natural";
		try {
			// The first image is opened with a literal path, so it matches imgFolder only while
			// imgFolder is "natural"; on failure the trace is printed and the ImageView stays as
			// the layout left it.
			ims = getAssets().open("natural/1.jpg");
			Bitmap bitmap = BitmapFactory.decodeStream(ims);
			image.setImageBitmap(bitmap);
			ims.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		String[] imageFiles = null;
		try {
			imageFiles = getAssets().list(imgFolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Next relies on the folder holding only files named 1.jpg to countImage.jpg with no gaps.
		// With 10 files, imageNumber runs from 1 to 10.
		countImage = imageFiles.length;
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show_back();
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				try {
					// For example, with countImage 10 and imageNumber at 10, Next shows the toast
					// instead of opening 11.jpg.
					if (imageNumber > countImage - 1) {
						showCustomAlert("Null");
					} else {
						// imageNumber changes before the open. A failed open therefore leaves
						// imageNumber on the new number while the old picture stays shown.
						imageNumber++;
						// With imgFolder "natural" and imageNumber 3, this opens natural/3.jpg.
						ims = getAssets().open(imgFolder + "/" + imageNumber + ".jpg");

						Bitmap bitmap = BitmapFactory.decodeStream(ims);
						image.setImageBitmap(bitmap);
						ims.close();
					}
				} catch (IOException ex) {
				}
			}
		});

		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// imageNumber below 2 means the first picture is showing.
					if (imageNumber < 2) {
						showCustomAlert("Please click Next to view images !");
					} else {
						// Going back from 2 opens 1.jpg, the lowest number Prev allows.
						imageNumber--;
						ims = getAssets().open(imgFolder + "/" + imageNumber + ".jpg");
						Bitmap bitmap = BitmapFactory.decodeStream(ims);
						image.setImageBitmap(bitmap);
						ims.close();
					}
				} catch (IOException ex) {
				}
			}
		});
		txtSetBackground.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				AssetManager assetManager = getAssets();
				// Screen size in pixels is read for suggestDesiredDimensions, which is only
				// reached after setStream has succeeded.
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				int height = displayMetrics.heightPixels;
				int width = displayMetrics.widthPixels;
				WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
				// The wallpaper is taken from the asset matching the current imageNumber, not
				// from the ImageView.
				try (InputStream in = assetManager.open(imgFolder + "/" + imageNumber + ".jpg")) {
					// setStream decodes the stream and applies it as the wallpaper; any exception,
					// such as a missing asset or a refused permission, is logged and shows the
					// error toast.
					myWallpaperManager.setStream(in);
					myWallpaperManager.suggestDesiredDimensions(width, height);
					showCustomAlert("Set wallPaper successful!");
				} catch (Exception e) {
					Log.e("tag", e.getMessage());
					showCustomAlert("Set wallPaper error!");
				}

			}
		});

		btnDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The return value is not checked; if the directory is missing, the
				// FileOutputStream constructor throws and the error toast appears.
				createDirIfNotExists("WallPaperHD/Offline");
				AssetManager assetManager = getAssets();
				// The file name is just imageNumber, so downloading picture 3 writes
				// WallPaperHD/Offline/3.jpg under the external storage root and replaces any file
				// already there with that name.
				try (InputStream in = assetManager.open(imgFolder + "/" + imageNumber + ".jpg");
						OutputStream out = new FileOutputStream(
							Environment.getExternalStorageDirectory().toString() + "/WallPaperHD/Offline/" + imageNumber + ".jpg")) {
					// try-with-resources closes both streams in reverse order, out then in, even
					// when copyFile throws.
					copyFile(in, out);
					out.flush();
					showCustomAlert("Downloaded successful!");
				} catch (Exception e) {
					Log.e("tag", e.getMessage());
					showCustomAlert("Download error!");
				}
			}
		});
	}

	/**
	 * Used by the exit button, and ends the screen the same way a key press does.
	 */
	public void show_back() {
		showAdPopup();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press, not only back, runs showAdPopup, which finishes the activity; super then
		// handles the key as well.
		showAdPopup();
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Loads a full-screen ad with the unit id from R.string.popup_ads. Only onAdClosed acts,
	 * finishing the activity after the user dismisses the ad.
	 */
	private void initAdFullScreen() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.popup_ads));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
				closeActivity();
			}
		});
	}

	private void showAdPopup() {
		Random rand = new Random();
		// nextInt(99) yields 0 to 98 and the test keeps 1 to 49, so a loaded ad is shown for 49 of
		// the 99 values, just under half the time; n = 0 or n = 50, for example, skips the ad.
		int n = rand.nextInt(99);
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()  && n>0 && n<50) {
			mInterstitialAd.show();
		}
		// finish runs whether or not the ad is shown, so the activity is finishing while the ad is
		// up, and onAdClosed then calls finish again.
		finish();
	}

	private void closeActivity() {
		finish();
	}


	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1, writing only the count just
	 * read; a 2500-byte file goes out as 1024, 1024 and 452 bytes. Neither stream is closed here.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Creates the folder and any missing parents under the external storage root. Returns true if
	 * the folder already exists or mkdirs succeeds, and false only when mkdirs fails, which is
	 * also logged.
	 */
	public static boolean createDirIfNotExists(String path) {
		boolean ret = true;

		File file = new File(Environment.getExternalStorageDirectory(), path);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e("TravellerLog :: ", "Problem creating Image folder");
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Works like MainActivity.showCustomAlert: it cancels the previous toast held in the toast
	 * field, shows the message centred for a short time and swallows any exception.
	 */
	public void showCustomAlert(String txt_message) {

		try {

			Context context = getApplicationContext();

			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toat, null);

			TextView tv = layout.findViewById(R.id.toast_tv);
			if (toast != null) {
				toast.cancel();
				toast = null;
			}
			toast = new Toast(context);

			toast.setView(layout);
			tv.setText(txt_message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception e) {

		}

	}

}
