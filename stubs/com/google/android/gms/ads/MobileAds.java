/*
 * Stand-in for Google's ad SDK (not rebuilt here): its entry point.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	public static final String TAG = "MobileAds";
	private static RewardedVideoAd rewardedVideoAd;

	public static void initialize(Context context, String appId) {
		Log.i(TAG, "initialize: app " + appId);
	}

	/** The same ad every time. */
	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		if (rewardedVideoAd == null) {
			rewardedVideoAd = new RewardedVideoAd();
		}
		return rewardedVideoAd;
	}
}
