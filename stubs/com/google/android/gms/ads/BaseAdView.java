/*
 * Stand-in for Google's ad SDK (not rebuilt here): a view that shows one ad of a given size. A tap
 * on a loaded ad reports it opened, then the app left, as the ad opens outside the app.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
	private final StandInAd ad = new StandInAd();
	private AdSize adSize;

	BaseAdView(Context context) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ad.loaded && ad.listener != null) {
					ad.listener.onAdOpened();
					ad.listener.onAdLeftApplication();
				}
			}
		});
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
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
}
