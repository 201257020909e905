/*
 * Stand-in for Google's ad SDK (not rebuilt here): what its ads share. A load is answered on the
 * main looper, never inside loadAd, as the real service answers later: an ad unit id gives a
 * loaded ad, a null or empty one an invalid request.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class StandInAd {
	String adUnitId;
	AdListener listener;
	boolean loaded;

	void load() {
		post(new Runnable() {
			@Override
			public void run() {
				loaded = !TextUtils.isEmpty(adUnitId);
				if (listener == null) {
					return;
				}
				if (loaded) {
					listener.onAdLoaded();
				} else {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
