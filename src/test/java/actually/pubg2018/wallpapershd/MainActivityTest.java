/*
 * Robolectric tests of MainActivity's buttons, its exit dialog and its back-key rating prompt.
 * click and press idle the main looper after the click so that posted work has run. click then
 * returns the next started intent, which is null when the click started nothing.
 */
package actually.pubg2018.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from a just-created
	 * MainActivity.
	 */
	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	private Intent click(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each click sees only what it
		// started.
		return shadowOf(main).getNextStartedActivity();
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offlineAndOnlineButtonsOpenTheirScreens() {
		Intent offline = click(R.id.btn_offline);
		assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
		// The offline button passes bgtype "offline"; OfflineActivity's tests start it with that
		// same extra.
		assertEquals("offline", offline.getStringExtra("bgtype"));
		assertEquals(OnilineActivity.class.getName(), click(R.id.btn_online).getComponent().getClassName());
	}

	@Test
	public void storeButtonOpensItsListing() {
		Intent store = click(R.id.btn_app_g9);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.wallpapers.ofvikings2018", store.getDataString());
	}

	@Test
	public void exitAsksThenNoKeepsAndYesCloses() {
		click(R.id.btn_exit);
		// getLatestAlertDialog gives the most recently shown dialog, so calling it again after the
		// second click gets the new dialog, not the dismissed one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		// The negative button only dismisses; the activity keeps running.
		assertFalse(main.isFinishing());
		click(R.id.btn_exit);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backKeyRecordsTheLaunchAndOkRatesTheApp() {
		// A full down and up pair is dispatched, as a real key press would send. Afterwards the
		// activity is still open and shows the rating dialog.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		SharedPreferences prefs = main.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
		// One back press counts as one launch in the rate_app preferences and records a
		// first-launch time above zero.
		assertEquals(1, prefs.getLong("launch_count", 0));
		assertTrue(prefs.getLong("date_first_launch", 0) > 0);
		// Here the negative button is the one that opens the app's store listing and finishes the
		// activity.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("https://play.google.com/store/apps/details?id=actually.pubg2018.wallpapershd",
				shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.isFinishing());
	}
}
