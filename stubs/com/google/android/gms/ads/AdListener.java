package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's listener, a service that is not rebuilt.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
