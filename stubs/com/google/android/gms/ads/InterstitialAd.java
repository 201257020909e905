/*
 * Stand-in for Google's ad SDK (not rebuilt here): a full-screen ad. Shown, it reports opened, then
 * closed, as the stand-in's ad is dismissed at once; a shown ad is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private final StandInAd ad = new StandInAd();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		ad.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		ad.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ad.load();
	}

	public void show() {
		if (!ad.loaded) {
			Log.w(MobileAds.TAG, "show: no interstitial ad is ready");
			return;
		}
		ad.loaded = false;
		StandInAd.post(new Runnable() {
			@Override
			public void run() {
				ad.listener.onAdOpened();
				ad.listener.onAdClosed();
			}
		});
	}
}
