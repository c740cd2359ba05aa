package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad, a service that is not rebuilt: it loads and shows
 * nothing.
 */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Requests nothing; Google's InterstitialAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}
