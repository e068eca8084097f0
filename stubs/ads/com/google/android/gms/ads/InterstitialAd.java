/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK is not served here).
 * No ad is ever served: a load reports onAdFailedToLoad on the main thread, isLoaded()
 * answers false and show() does nothing. The banner AdView loads through it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is dropped here, while the SDK's InterstitialAd keeps it for its loads.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(0);
				}
			}
		});
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
