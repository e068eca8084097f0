/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here).
 * Only the callbacks that the app overrides; each does nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
