package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's request, a service that is not rebuilt: it carries nothing.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * Ignores the id; Google's builder records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
