/*
 * Each DisplayImage call starts its own thread that downloads and decodes the bitmap. The Handler
 * bound to the main looper in the constructor then posts the result back, because views may only
 * be touched on the main thread. Nothing is cached, so every call downloads again.
 */
package valmeria.com.blogradio.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the loader drawable at once, then the downloaded image once it has arrived. When the
 * download fails, the loader drawable stays.
 */
public class ImageLoader {
	private Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, int loader, final ImageView imageView) {
		imageView.setImageResource(loader);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					// decodeStream gives null for data that is not an image; returning then leaves
					// the loader drawable in place.
					if (bitmap == null) {
						return;
					}
					// The bitmap is final so the posted Runnable can hand it across threads to the
					// main-thread setImageBitmap.
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					Log.e("ImageLoader", "Could not download " + url, e);
				}
			}
		}).start();
	}
}
