/*
 * Bridges a Unity or plain Android host to Firebase Analytics and Google Mobile Ads. The host gets
 * the shared object from instance(), passes the Activity to setMainContext, and then calls the
 * Initialize methods for analytics, banner, native express, rewarded video and interstitial ads.
 * Each public ad method posts its view or SDK work to the Activity's UI thread through
 * runOnUiThread, so the static Activity must be set before any of them. Ad views are added as
 * overlay frames on the Activity's content, and later show, hide and reload calls reuse the same
 * static references. Listener callbacks are logged and, for Unity builds, forwarded with
 * UnitySendMessage to the receiver named by SetUnityCallbackListener.
 */
package com.telmelio.ozianalyticsplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class OZAnalytics {
	/**
	 * Set by setMainContext and used by every ad method, by analytics initialization and by getY;
	 * while it is null, those calls throw a NullPointerException.
	 */
	private static Activity mainActivity;
	private static NativeExpressAdView nativeExpAdView;
	private static AdView adView;
	private static InterstitialAd mInterstitialAd;
	private static RewardedVideoAd rewardedVideo;
	String rewarded_Ad_ID ="";
	private FirebaseAnalytics mFirebaseAnalytics;
	String TAG = "OZAnalytics";
	/**
	 * Every ad callback checks this flag before calling UnityPlayer.
	 */
	private static boolean isUnityBuild = false;
	/**
	 * Used as the first argument of every UnityPlayer.UnitySendMessage call, so it names the Unity
	 * receiver. The callback name is the second argument, and the third is the payload: empty, an
	 * error code, or the reward's string form.
	 */
	String unity_listener_name;
	
	
	private static OZAnalytics oziAnalyticsPlugin = null;
	/**
	 * Creates the object on the first call and returns that same object on later calls, so
	 * listener name and analytics handle set on it persist between calls from the host.
	 */
	public static OZAnalytics instance() {
		
		if (oziAnalyticsPlugin == null) {
			Log.d("OZAnalytics", " ******   OZAnalytics Instance() Created ******");
			oziAnalyticsPlugin = new OZAnalytics();

		}

		return oziAnalyticsPlugin;
	}
	public void setMainContext(Activity context)
	{
		mainActivity = context;
	}
	public void setIsUnityBuild(String value)
	{
		Log.d(TAG, "setIsUnityBuild" + value);
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
		// including null, turns Unity forwarding off.
		isUnityBuild = Boolean.parseBoolean(value);
	}
	public void SetUnityCallbackListener(String class_name)
	{
		Log.d(TAG, "SetUnityCallbackListener: " + class_name);
		unity_listener_name = class_name;
	}
	
	/**
	 * setMainContext must run first, because the app is initialized with the stored Activity while
	 * the options and analytics instance come from the passed context; logEvent depends on this
	 * having run.
	 */
	public void InitializeFirebaseAnalytics(Context context) {
		Log.d(TAG, "Initialize: " + context);
		FirebaseApp.initializeApp(mainActivity,
				FirebaseOptions.fromResource(context));
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}
	
	/**
	 * Each map entry is copied into the Bundle as a string parameter under its own key, so an
	 * empty map logs the event with no parameters. The map must not be null, because its size is
	 * read first.
	 */
	public void logEvent(String EventName, HashMap<String, String> dict) {
		Log.d(TAG, "logEvent: ");
		Log.d(TAG, "*******   ReceiveDictionary: Dicitonary size: " + dict.size());
	    Bundle bundle = new Bundle();
	    for (Map.Entry<String, String> entry : dict.entrySet()) {
	        Log.i(TAG, "HashMap Value: " + entry.getKey() + "   " + entry.getValue() );
	        bundle.putString(entry.getKey(), entry.getValue());
	    }
	
		mFirebaseAnalytics.logEvent(EventName, bundle);
	}
	
	/**
	 * The width is the full display width and the height is getY(90), for example 180 pixels on a
	 * 1920-pixel-high display. The gravity string is parsed with Integer.parseInt inside the UI
	 * runnable, so text that is not a number throws there. Each call adds another frame over the
	 * content and repoints the static adView at the newest banner.
	 */
	public void InitializeFirebaseBannerAd(final String admobID,final String appID, final String gravity) {
		Log.d(TAG, "InitializeFirebaseBannerAd");
		
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	    
				    MobileAds.initialize(mainActivity, appID);
					
					adView = new AdView(mainActivity);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(admobID);
					
					
					FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
							mainActivity.getWindowManager().getDefaultDisplay().getWidth(),
							(int) getY(90));
					adParams.gravity = Integer.parseInt(gravity);

					// The banner is wrapped in its own FrameLayout so addContentView can place it
					// with the gravity above the existing layout.
					FrameLayout fm = new FrameLayout(mainActivity);
					fm.addView(adView);					
					mainActivity.addContentView(fm, adParams);

					loadBanner();
						
					adView.setAdListener(new AdListener(){

						@Override
						public void onAdLoaded() 
				        {
				            Log.d(TAG, "onAdLoaded");      
				            if(OZAnalytics.isUnityBuild)
				            UnityPlayer.UnitySendMessage(unity_listener_name, "onBannerAdLoaded", "");
				        
				        }
				        
				        @Override
				        public void onAdFailedToLoad(int errorCode) 
				        {
				            Log.d(TAG, "onAdFailedToLoad Error Code"+errorCode);	
				            if(OZAnalytics.isUnityBuild)
				            UnityPlayer.UnitySendMessage(unity_listener_name, "onBannerAdFailedToLoad", ""+errorCode);
				        
				        }
				        
				        @Override
				        public void onAdOpened() 
				        {
				        	
				            Log.d(TAG, "onAdOpened");
				            if(OZAnalytics.isUnityBuild){
					            UnityPlayer.UnitySendMessage(unity_listener_name, "onBannerAdOpened", "");
				            }
				        
				        }
				        
				        @Override
				        public void onAdLeftApplication() 
				        {
				            Log.d(TAG, "onAdLeftApplication");	
				            if(OZAnalytics.isUnityBuild)
				            UnityPlayer.UnitySendMessage(unity_listener_name, "onBannerAdLeftApplication", "");
				        
				        }
				        
				        @Override
				        public void onAdClosed() 
				        {
				            Log.d(TAG, "onAdClosed");
				            if(OZAnalytics.isUnityBuild)
								UnityPlayer.UnitySendMessage(unity_listener_name, "onBannerAdClosed", "");
				   
				        }
					});

			}
		});
	}
	
	/**
	 * Only hides the view; the banner stays attached and keeps its last loaded ad.
	 * InitializeFirebaseBannerAd must have run first, or adView is null.
	 */
	public void HideAdmobBannerAd(){
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	 adView.setVisibility(View.GONE);

			}
		});
	}
	/**
	 * Each show also requests a new ad through loadBanner, so repeated show calls issue repeated
	 * requests.
	 */
	public void ShowAdmobBannerAd(){
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	 adView.setVisibility(View.VISIBLE);
		    	 loadBanner();
			}
		});
	
	}
	
	/**
	 * Wraps the request in runOnUiThread so it works from any thread; when already on the UI
	 * thread, the Activity runs it at once.
	 */
	private void loadBanner() {
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		});
		
	}
	
	
	
	/**
	 * The width and height strings are parsed as integers for the ad's AdSize, while the frame
	 * holding the view is sized to the display width and getY(320), for example 640 pixels on a
	 * 1920-pixel-high display.
	 */
	public void InitializeFirebaseNativeAds(final String admobID,	final String appID,final String width, final String height, final String gravity) {
		Log.d(TAG, "InitializeFirebaseNativeAds");
		
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	    
				   MobileAds.initialize(mainActivity, appID);
					// Create a NativeExpressAdView and set the ad unit ID.
					nativeExpAdView = new NativeExpressAdView(mainActivity);
					nativeExpAdView.setAdUnitId(admobID);
					nativeExpAdView.setAdSize(new AdSize(Integer.parseInt(width), Integer.parseInt(height)));
					
					
					FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
							mainActivity.getWindowManager().getDefaultDisplay().getWidth(),
							(int) getY(320));
					adParams.gravity = Integer.parseInt(gravity);

					FrameLayout fm = new FrameLayout(mainActivity);
					fm.addView(nativeExpAdView);				
					mainActivity.addContentView(fm, adParams);
					
					// Start loading the ad in the background.
					AdRequest request = new AdRequest.Builder()
				        .addTestDevice("84E06263517355E99D80BB30F8E2DA6F")
				        .build();
					// The first request carries a test-device entry; later reloads from
					// ShowNativeAd build a plain request without it.
					nativeExpAdView.loadAd(request);
					
					
					nativeExpAdView.setAdListener(new AdListener() {
						
						public void onAdLoaded() 
				        {
				            Log.d(TAG, "native_onAdLoaded");
				            if(OZAnalytics.isUnityBuild)
				            	UnityPlayer.UnitySendMessage(unity_listener_name, "NativeonAdLoaded", "");
				        }
				        
				        @Override
				        public void onAdFailedToLoad(int errorCode) 
				        {
				            Log.d(TAG, "native_onAdFailedToLoad Error Code"+errorCode);	
				            if(OZAnalytics.isUnityBuild)
				            	UnityPlayer.UnitySendMessage(unity_listener_name, "NativeonAdFailedToLoad", "");
				        }
				        
				        @Override
				        public void onAdOpened() 
				        {
				        	
				            Log.d(TAG, "native_onAdOpened");
				            if(OZAnalytics.isUnityBuild){
				            	UnityPlayer.UnitySendMessage(unity_listener_name, "NativeonAdOpened", "");
				            }
				        }
				        

				        
				        @Override
				        public void onAdLeftApplication() 
				        {
				            Log.d(TAG, "native_onAdLeftApplication");	
				            if(OZAnalytics.isUnityBuild)
				            	UnityPlayer.UnitySendMessage(unity_listener_name, "NativeonAdLeftApplication", "");
				        
				        }
				        
				        @Override
				        public void onAdClosed() 
				        {
				            Log.d(TAG, "native_onAdClosed");
				            if(OZAnalytics.isUnityBuild)
				            UnityPlayer.UnitySendMessage(unity_listener_name, "NativeonAdClosed", "");
				   
				        }
					});

			}
		});
	}
	

	
	public void HideNativeAd(){
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	nativeExpAdView.setVisibility(View.GONE);
		    	
			}
		});
	
	
	}
	/**
	 * Makes the view visible again and requests a fresh ad. It depends on
	 * InitializeFirebaseNativeAds having created nativeExpAdView.
	 */
	public void ShowNativeAd(){
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	 nativeExpAdView.setVisibility(View.VISIBLE);
		    	 
		    	 loadNativeAd();
			}
		});
	
	}
	
	private void loadNativeAd() {
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	AdRequest adRequest = new AdRequest.Builder().build();
				nativeExpAdView.loadAd(adRequest);
			}
		});
		
	}
	

	
	/**
	 * Only sets up the shared rewarded-video instance and its listener; nothing is loaded here.
	 * The host must call loadRewardedVideoAd and wait for the loaded callback before
	 * showRewardVideoAd.
	 */
	public void InitializeFirebaseRewardedVideoAds(String adID,	final String appID) {
		Log.d(TAG, "InitializeFirebaseRewardedVideoAds");
		rewarded_Ad_ID = adID;
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	MobileAds.initialize(mainActivity, appID);
				rewardedVideo = MobileAds.getRewardedVideoAdInstance(mainActivity);
				rewardedVideo.setRewardedVideoAdListener(new RewardedVideoAdListener() {
					        @Override
					        public void onRewardedVideoStarted() {
					            Log.d(TAG, "onRewardedVideoStarted");
					            if(OZAnalytics.isUnityBuild)
					                UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoStarted", "");
					 
					        }
					 
					        @Override
					        public void onRewardedVideoAdOpened() {
					            Log.d(TAG, "onRewardedVideoAdOpened");
					            if(OZAnalytics.isUnityBuild)
					                UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoAdOpened", "");
					        }
					 
					        @Override
					        public void onRewardedVideoAdLoaded() {
					            Log.d(TAG, "onRewardedVideoAdLoaded");
					            if(OZAnalytics.isUnityBuild)
					            	UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoAdLoaded", "");

					            
					       }
					 
					        @Override
					        public void onRewardedVideoAdLeftApplication() {
					            Log.d(TAG, "onRewardedVideoAdLeftApplication");
					            if(OZAnalytics.isUnityBuild)
					            	UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoAdLeftApplication", "");

					        }
					 
					        @Override
					        public void onRewardedVideoAdFailedToLoad(int error) {
					            Log.d(TAG, "onRewardedVideoAdFailedToLoad");
					            if(OZAnalytics.isUnityBuild){
					            	UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoAdFailedToLoad", ""+error);
					            }
					           
					        }
					 
					       @Override
					        public void onRewardedVideoAdClosed() {
						       Log.d(TAG, "onRewardedVideoAdClosed");
						       if(OZAnalytics.isUnityBuild)
						    	   UnityPlayer.UnitySendMessage(unity_listener_name, "onRewardedVideoAdClosed", "");

					        }
					 
					        @Override
					        public void onRewarded(RewardItem reward) {
					            // The log shows the reward amount, while Unity receives the
					            // RewardItem's string form built by string concatenation.
					            Log.d(TAG, "onRewarded RewardItem Amount:" + reward.getAmount());
					            if(OZAnalytics.isUnityBuild)
					            	UnityPlayer.UnitySendMessage(unity_listener_name, "onRewarded", ""+reward);
					        }
				});
				

			}
		});
		
		
	}
	/**
	 * Uses the ad unit ID passed here, not the one stored by InitializeFirebaseRewardedVideoAds,
	 * and needs that initialization to have created rewardedVideo.
	 */
	public void loadRewardedVideoAd(final String adID){
		
	
		
	
	
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	 
		    	rewardedVideo.loadAd(adID, new AdRequest.Builder().build());
			}
		});

		
	}
	/**
	 * Returns true as soon as the show call is queued on the UI thread, before it runs, so the
	 * result does not say whether an ad was actually shown.
	 */
	public boolean showRewardVideoAd(){

		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	        rewardedVideo.show();
			}
		});
			
		
		return true;
	}
	
	/**
	 * Unlike the other Initialize methods, this does not call MobileAds.initialize with the app
	 * ID; the app ID parameter goes unused.
	 */
	public void InitializeFirebaseInterstitialAd(final String AdId, final String AppId) {
		Log.d(TAG, "InitializeFirebaseInterstitialAd");
		
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	
					mInterstitialAd = new InterstitialAd(mainActivity);
					mInterstitialAd.setAdUnitId(AdId);
					
					
					AdListener adListener = new AdListener(){
						
						@Override
				        public void onAdClosed() {
				            Log.d(TAG, "onInterstitialAdClosed");
				            if(OZAnalytics.isUnityBuild){
				            	UnityPlayer.UnitySendMessage(unity_listener_name, "onInterstitialAdClosed", "");
				            }
				            // Reloading on close keeps the next interstitial ready, so
				            // ShowAdMobInterstitialAd can be called repeatedly without a separate
				            // load step.
				            loadAdMobInterstitialAd();
				        }
						
						@Override
				        public void onAdFailedToLoad(int errorCode) {
				            Log.d(TAG, "onInterstitialFailedToLoad error Code"+errorCode);
				            if(OZAnalytics.isUnityBuild)
				            UnityPlayer.UnitySendMessage(unity_listener_name, "onInterstitialAdFailedToLoad", ""+errorCode);
				            // A failure triggers another request at once, each reported to a Unity
				            // build with its error code.
				            loadAdMobInterstitialAd();
				       }
						@Override
						   public void onAdLeftApplication() {
						        Log.d(TAG, "onInterstitialLeftApplication");
						        if(OZAnalytics.isUnityBuild)
						        UnityPlayer.UnitySendMessage(unity_listener_name, "onInterstitialAdLeftApplication", "");
						   }
						
						@Override
						        public void onAdLoaded() {
							      Log.d(TAG, "onInterstitialLoaded");
						            if(OZAnalytics.isUnityBuild)
						            UnityPlayer.UnitySendMessage(unity_listener_name, "onInterstitialAdLoaded", "");
						        }
						
						@Override
						        public void onAdOpened() {
							         Log.d(TAG, "onInterstitialOpened");
						            if(OZAnalytics.isUnityBuild)
						            UnityPlayer.UnitySendMessage(unity_listener_name, "onInterstitialAdOpened", "");
						        }
					};
					mInterstitialAd.setAdListener(adListener);
					// The listener is attached before the first load, so the loaded or failed
					// callback from this request reaches it.
					loadAdMobInterstitialAd();

			}
		});

	}
	
	/**
	 * Does no thread switching itself. Its callers in this class reach it from inside the UI
	 * runnable above or from this interstitial's listener callbacks.
	 */
	void loadAdMobInterstitialAd(){
	Log.d(TAG, "loadAdMobInterstitialAd");
	AdRequest adRequest = new AdRequest.Builder().build();
	mInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Shows whatever ad mInterstitialAd holds at that moment, and it requires
	 * InitializeFirebaseInterstitialAd to have run. The close callback then starts the next load.
	 */
	public void ShowAdMobInterstitialAd()
	{	
		   Log.d(TAG, "ShowAdMobInterstitialAd");
		mainActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() { 
		    	mInterstitialAd.show();
			}
		});
		
		
	}
    /**
     * Scales a value from a 960-unit reference height to the display height: y / 960 times the
     * height in pixels. The multiply and divide by 100 cancel out, so on a 1280-pixel-high
     * display, getY(90) gives 120.
     */
    public float getY(float y)
    {
    	float hei = (y / 960) * 100f;
    	return hei/100f * mainActivity.getWindowManager().getDefaultDisplay().getHeight();
    }
}
