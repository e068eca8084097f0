/*
 * Robolectric tests of UpdateClass fetching ads settings into SPUlt, and of SPUlt's first-launch
 * and language values. Each instance starts a StubHost and points updatesUrl at its ads file.
 * handleUpdatesUntilDone expects handleUpdates to show a ProgressDialog, then waits until the
 * background work has dismissed it. The error cases expect the AlertDialog titled
 * internetErrorDlgTitle.
 */
package com.renmezo.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actually.pubg2018.wallpapershd.Await;
import actually.pubg2018.wallpapershd.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubhost.StubHost;

@RunWith(RobolectricTestRunner.class)
public class UpdateClassTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	/**
	 * sp reads back what update saved, as the first test checks.
	 */
	private final SPUlt sp = new SPUlt(activity);
	private final UpdateClass update = new UpdateClass(activity);
	private final StubHost host;

	public UpdateClassTest() throws Exception {
		host = new StubHost();
		// Set after the host starts, since the address carries the host's free port.
		update.updatesUrl = host.url("adsfiles/audiobiblestories.php");
	}

	@After
	public void stopHost() {
		host.stop();
	}

	private void handleUpdatesUntilDone() throws Exception {
		update.handleUpdates();
		// Taken right after handleUpdates and before any idling, so the latest dialog is still the
		// progress dialog rather than a later alert.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// Dismissal of the progress dialog marks the end of the update, whether it succeeded or
		// not.
		Await.until(() -> !progress.isShowing());
	}

	private void assertInternetErrorShows() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.internetErrorDlgTitle), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void savesTheDownloadedAdsSettings() throws Exception {
		handleUpdatesUntilDone();
		assertTrue(sp.getAds());
		// These four values are what the served ads file holds.
		assertEquals("http://127.0.0.1/app/stand-in", sp.getAdsUrl());
		assertEquals("Stand-in ad", sp.getAdsTitle());
		assertEquals("http://127.0.0.1/app/stand-in.png", sp.getAdsImg());
	}

	@Test
	public void checkInterNetReportsTheDownloadOfAFreshInstance() {
		// Robolectric's default network state is connected, so a fresh instance reports true.
		assertTrue(update.checkInterNet());
	}

	@Test
	public void withoutConnectionShowsTheInternetError() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, handleUpdates shows the error at once and never shows the
		// progress dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		update.handleUpdates();
		assertInternetErrorShows();
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void answerThatIsNoJsonShowsTheInternetErrorAndKeepsEarlierValues() throws Exception {
		sp.setAdsTitle("earlier");
		// An XML file gives an answer that is not JSON; the failed parse must leave the earlier
		// saved title unchanged.
		update.updatesUrl = host.url("background/tablet/xml/tablet.xml");
		handleUpdatesUntilDone();
		assertInternetErrorShows();
		assertEquals("earlier", sp.getAdsTitle());
	}

	@Test
	public void firstLaunchIsTrueOnceAndLanguageIsViUntilSet() {
		// isFirstLaunch gives true only on its first call for these preferences, then false.
		assertTrue(sp.isFirstLaunch());
		assertFalse(sp.isFirstLaunch());
		// "vi" is the language until setLanguage stores another.
		assertEquals("vi", sp.getLanguage());
		sp.setLanguage("en");
		assertEquals("en", sp.getLanguage());
	}
}
