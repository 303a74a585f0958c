/*
 * Holds one native ad per instance, plus a timer and an active flag that all instances share
 * through static fields. destroyNativeAd releases the ad and clears the field, so a repeat call
 * does nothing; Companion's methods forward to the static accessors.
 */
package ads;

import android.os.CountDownTimer;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdManager {
	
	private NativeAd nativeAd;
	private Boolean enabled = true;
	/**
	 * Static, so every instance and Companion see the same timer; setTimer replaces it without
	 * cancelling the old one.
	 */
	private static CountDownTimer sharedTimer = null;
	
	private static boolean active = false;
	private int limit = 10;
	private int threshold = 6;

	public static CountDownTimer getTimer() {
		return sharedTimer;
	}

	public static void setTimer(CountDownTimer timer) {
		sharedTimer = timer;
	}

	public static void setActive(boolean isActive) {
		active = isActive;
	}


	public void destroyNativeAd() {
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}
	/**
	 * Reads the static flag, so it reflects the latest setActive call from any instance or from
	 * Companion.
	 */
	public boolean isActive() {
		return active;
	}


	public static final Companion Companion = new Companion();
    public static final class Companion{private Companion() {}

		public CountDownTimer getTimer() {
			return NativeAdManager.getTimer();
		}

		public void setTimer(CountDownTimer timer) {
			NativeAdManager.setTimer(timer);
		}

		public void setActive(boolean isActive) {
			NativeAdManager.setActive(isActive);
		}
	}
}
