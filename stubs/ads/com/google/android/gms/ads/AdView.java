/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (the SDK is not served here).
 * No ad is ever served: it loads as the InterstitialAd stand-in does, so each load reports
 * onAdFailedToLoad, on the main thread, to the listener set by then.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private final InterstitialAd ad;

	/**
	 * The SDK's AdView reads ads:adSize and ads:adUnitId from attrs; this one doesn't.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ad = new InterstitialAd(context);
	}

	public void setAdListener(AdListener listener) {
		ad.setAdListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.loadAd(request);
	}
}
