/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served here).
 * It carries nothing: the stand-in never serves an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
