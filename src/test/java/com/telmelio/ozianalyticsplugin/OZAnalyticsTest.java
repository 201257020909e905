/*
 * Tests the shared plug-in object on a Robolectric activity set up as a Unity build whose listener
 * game object is AdsManager. Each test calls the plug-in's ad or analytics methods, then runs the
 * main looper so the posted ad results arrive. It reads what reached the game from the Log lines
 * that UnityPlayer.UnitySendMessage writes under its tag. setUp wires the one instance again
 * before every test, because the context, the Unity flag and the listener stay on that object
 * between tests.
 */
package com.telmelio.ozianalyticsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OZAnalyticsTest {
	/**
	 * Name of the listener game object; every message reaching UnityPlayer starts with it and a
	 * dot.
	 */
	private static final String GAME = "AdsManager";
	private Activity activity;
	private OZAnalytics plugin;

	@Before
	public void setUp() {
		// setup() takes the activity through its lifecycle to resumed, so its content view exists
		// for lastFrame.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = OZAnalytics.instance();
		plugin.setMainContext(activity);
		plugin.setIsUnityBuild("true");
		plugin.SetUnityCallbackListener(GAME);
	}

	/** What reached the game since the last call, as "method(message)", once the main looper ran. */
	private List<String> sentToGame() {
		// Ad results are posted to the main looper rather than delivered inside the plug-in's
		// call, so idle() runs them before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			// Strips the object name and dot, e.g. "AdsManager.onBannerAdLoaded()" loses its first
			// 11 characters and becomes "onBannerAdLoaded()".
			sent.add(item.msg.substring(GAME.length() + 1));
		}
		// Clearing the log makes each call see only messages sent after the previous call.
		ShadowLog.clear();
		return sent;
	}

	/** The last view that an Initialize method laid over the activity's content, in its own frame. */
	private FrameLayout lastFrame() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Takes the last child because each Initialize adds its frame after any already there.
		return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void wiringSharesOneObjectAndSendsToTheListenerGameObject() {
		assertSame(plugin, OZAnalytics.instance());
		plugin.InitializeFirebaseInterstitialAd("interstitial-unit", "app");
		shadowOf(Looper.getMainLooper()).idle();
		// Reads the raw log line to check the full "AdsManager." prefix, which sentToGame strips.
		assertEquals(GAME + ".onInterstitialAdLoaded()", ShadowLog.getLogsForTag(UnityPlayer.TAG).get(0).msg);
	}

	@Test
	public void unityFlagIsOnlyTurnedOnByTrueInAnyCase() {
		// "yes" is not "true", so the two initializations below send nothing to the game.
		plugin.setIsUnityBuild("yes");
		plugin.InitializeFirebaseBannerAd("banner-unit", "app", "81");
		plugin.InitializeFirebaseInterstitialAd("interstitial-unit", "app");
		assertEquals(Collections.emptyList(), sentToGame());

		// The uppercase "TRUE" is accepted, and ShowAdmobBannerAd resends the banner's loaded
		// message for the banner made above.
		plugin.setIsUnityBuild("TRUE");
		plugin.ShowAdmobBannerAd();
		assertEquals(Arrays.asList("onBannerAdLoaded()"), sentToGame());
	}

	@Test
	public void logEventLogsTheNamedEventWithItsParams() {
		plugin.InitializeFirebaseAnalytics(activity);
		HashMap<String, String> params = new HashMap<>();
		params.put("score", "120");
		params.put("level", "3");
		plugin.logEvent("level_end", params);

		// The event line carries the default FirebaseApp's application id, and
		// FirebaseApp.getInstance throws if no app was initialized.
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG);
		assertEquals(1, events.size());
		String event = events.get(0).msg;
		assertTrue(event, event.startsWith("event level_end app=1:000000000000:android:0000000000000000 "));
		// Checked with contains, since the order of the HashMap's keys is not fixed.
		assertTrue(event, event.contains(" score=120") && event.contains(" level=3"));
	}

	@Test
	public void appResourcesStandUnderTheIdsOfBothRTables() {
		String packageName = activity.getPackageName();
		// Resources in two R classes of different packages must resolve to the same id as a lookup
		// by name.
		assertEquals(com.dralatec.DralatecApp.R.string.google_app_id,
				activity.getResources().getIdentifier("google_app_id", "string", packageName));
		assertEquals(com.ixrira.supermarket.cash.register.R.string.google_api_key,
				activity.getResources().getIdentifier("google_api_key", "string", packageName));
	}

	@Test
	public void bannerLoadsHidesShowsAndReportsAFailedLoad() {
		plugin.InitializeFirebaseBannerAd("banner-unit", "app", "81");
		FrameLayout frame = lastFrame();
		// The gravity string "81" is parsed to Gravity.BOTTOM (80) | Gravity.CENTER_HORIZONTAL
		// (1).
		assertEquals(81, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
		View banner = frame.getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(Arrays.asList("onBannerAdLoaded()"), sentToGame());
		// A tap on a loaded ad reports it opened, then that the app was left.
		banner.performClick();
		assertEquals(Arrays.asList("onBannerAdOpened()", "onBannerAdLeftApplication()"), sentToGame());

		plugin.HideAdmobBannerAd();
		assertEquals(View.GONE, banner.getVisibility());
		plugin.ShowAdmobBannerAd();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Arrays.asList("onBannerAdLoaded()"), sentToGame());

		// An empty ad unit id fails with code 1, AdRequest.ERROR_CODE_INVALID_REQUEST.
		plugin.InitializeFirebaseBannerAd("", "app", "81");
		assertEquals(Arrays.asList("onBannerAdFailedToLoad(1)"), sentToGame());
	}

	@Test
	public void nativeAdLoadsHidesAndShows() {
		plugin.InitializeFirebaseNativeAds("native-unit", "app", "320", "150", "48");
		FrameLayout frame = lastFrame();
		// 48 is Gravity.TOP.
		assertEquals(48, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
		View nativeAd = frame.getChildAt(0);
		assertTrue(nativeAd instanceof NativeExpressAdView);
		assertEquals(Arrays.asList("NativeonAdLoaded()"), sentToGame());

		plugin.HideNativeAd();
		assertEquals(View.GONE, nativeAd.getVisibility());
		plugin.ShowNativeAd();
		assertEquals(View.VISIBLE, nativeAd.getVisibility());
		assertEquals(Arrays.asList("NativeonAdLoaded()"), sentToGame());
	}

	@Test
	public void rewardedVideoLoadsAndShowsItsReward() {
		plugin.InitializeFirebaseRewardedVideoAds("rewarded-unit", "app");
		plugin.loadRewardedVideoAd("rewarded-unit");
		assertEquals(Arrays.asList("onRewardedVideoAdLoaded()"), sentToGame());

		assertTrue(plugin.showRewardVideoAd());
		List<String> sent = sentToGame();
		assertEquals(4, sent.size());
		assertEquals("onRewardedVideoAdOpened()", sent.get(0));
		assertEquals("onRewardedVideoStarted()", sent.get(1));
		// Only the prefix is checked; the reward's details follow it.
		assertTrue(sent.get(2), sent.get(2).startsWith("onRewarded("));
		assertEquals("onRewardedVideoAdClosed()", sent.get(3));

		plugin.loadRewardedVideoAd("");
		assertEquals(Arrays.asList("onRewardedVideoAdFailedToLoad(1)"), sentToGame());
	}

	@Test
	public void interstitialShowsAndAsksForTheNextAfterACloseOrAFailure() {
		plugin.InitializeFirebaseInterstitialAd("interstitial-unit", "app");
		assertEquals(Arrays.asList("onInterstitialAdLoaded()"), sentToGame());

		plugin.ShowAdMobInterstitialAd();
		// Closing the interstitial leads to another load, hence the third, loaded message.
		assertEquals(Arrays.asList("onInterstitialAdOpened()", "onInterstitialAdClosed()",
				"onInterstitialAdLoaded()"), sentToGame());

		// A failure asks again at once, so the looper runs one answer at a time.
		plugin.InitializeFirebaseInterstitialAd("", "app");
		shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(Looper.getMainLooper()).runOneTask();
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
		// Only the second of the two messages is checked, as the failure.
		assertEquals(2, sent.size());
		assertEquals(GAME + ".onInterstitialAdFailedToLoad(1)", sent.get(1).msg);
	}

	@Test
	public void getYScalesAgainstThe960UnitReferenceHeight() {
		// Robolectric's display is 470 pixels high: 90 / 960 of it.
		assertEquals(44.0625f, plugin.getY(90), 0.0001f);
	}
}
