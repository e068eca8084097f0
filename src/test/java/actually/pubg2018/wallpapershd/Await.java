/*
 * Robolectric's main looper runs posted work only when idled. So until first idles it, then checks
 * done every 20 ms and idles again each time. It fails with an AssertionError after 10 seconds.
 */
package actually.pubg2018.wallpapershd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work done on other threads (downloads) has come back. */
public final class Await {
	public static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
