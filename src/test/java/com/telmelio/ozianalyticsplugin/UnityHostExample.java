package com.telmelio.ozianalyticsplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * Plays the Unity game's part: the game's activity calls the plug-in as a Unity build does, and
 * the Log lines show what reached the game and analytics. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playTheGame() {
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		OZAnalytics plugin = OZAnalytics.instance();
		plugin.setMainContext(game);
		plugin.setIsUnityBuild("true");
		plugin.SetUnityCallbackListener("AdsManager");

		step("analytics");
		plugin.InitializeFirebaseAnalytics(game);
		HashMap<String, String> params = new HashMap<>();
		params.put("score", "120");
		params.put("level", "3");
		plugin.logEvent("level_end", params);

		step("banner");
		plugin.InitializeFirebaseBannerAd("sample-banner-unit", "sample-app", "81");
		step("banner: hide, show");
		plugin.HideAdmobBannerAd();
		plugin.ShowAdmobBannerAd();

		step("native ad");
		plugin.InitializeFirebaseNativeAds("sample-native-unit", "sample-app", "320", "150", "48");
		step("native ad: hide, show");
		plugin.HideNativeAd();
		plugin.ShowNativeAd();

		step("rewarded video");
		plugin.InitializeFirebaseRewardedVideoAds("sample-rewarded-unit", "sample-app");
		plugin.loadRewardedVideoAd("sample-rewarded-unit");
		step("rewarded video: show");
		plugin.showRewardVideoAd();

		step("interstitial");
		plugin.InitializeFirebaseInterstitialAd("sample-interstitial-unit", "sample-app");
		step("interstitial: show");
		plugin.ShowAdMobInterstitialAd();

		step("getY(90) = " + plugin.getY(90));
	}

	/** Lets the main looper deliver what the last step asked for, then names the next step. */
	private static void step(String name) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + name);
	}
}
