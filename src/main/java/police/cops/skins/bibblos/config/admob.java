/*
 * Chooses and shows ads from one of several ad networks, picking the network from the NetworkAds
 * string of an AdsController read from FastSave storage at the start of each of the three ad
 * methods. showInterstitialAds loads and shows a full-screen ad at once and, on some networks,
 * reports closing or failure through AdsListener. admobBannerCall fills a RelativeLayout with
 * either a tappable promotional image or a network banner. showNativeAdd puts an AppLovin native
 * ad into a FrameLayout. Because the configuration is read again on each call, a newly stored
 * AdsController takes effect on the next call, while static fields carry the latest AdMob
 * interstitial and native ad between calls.
 */
package police.cops.skins.bibblos.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.Glide;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.util.Arrays;

import police.cops.skins.bibblos.model.AdsController;

/**
 * Has only static members and a nested interface, so callers use it without creating an instance.
 */
public class admob {
    public static int mCount = 0;
    public static int mCountFacebook = 0;
    public static String KEY_ADS_CONFIG = "adsConfigData";
    /**
     * Storage key that all three ad methods pass to FastSave.getObject to read the AdsController.
     */
    public static String KEY_ADS_CONFIG_NEW = "adsController";
    /**
     * Holds the AdMob interstitial from the latest successful load. It is set to null when that ad
     * starts showing or when a load fails, and setAdmobInterstitialListener dereferences it.
     */
    private static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAdAdmob;
    /**
     * Facebook interstitial most recently created by showInterstitialAds; the load config in that
     * branch is built from it.
     */
    private static InterstitialAd interstitialAdFB;
    public static InterstitialAd facebookInterstitialAd;
    /**
     * Shared by every call of showNativeAdd, so a later load can destroy the ad placed by an
     * earlier one.
     */
    static MaxAd nativeAd;


    /**
     * Loads and shows one interstitial right away from the network named in the stored config.
     * Network names are matched without regard to case, so "AdMob" picks the same branch as
     * "admob". When the config is null, when NetworkAds is null or empty, or when it names no
     * known network, nothing is shown and no AdsListener method is called.
     */
    public static void showInterstitialAds(Activity activity, AdsListener adsListener) {
        AdsController adsConfig = FastSave.getInstance().getObject(KEY_ADS_CONFIG_NEW, AdsController.class);

        // Registers test devices with the Facebook and Google SDKs before any request is made, so
        // those devices get test ads.
        AdSettings.addTestDevice("3ea0a073-56aa-43e2-bf06-f395663c7a80");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("4026BD46F2A69CE10872D7DF0B6C2349")).build());
        // The consent state from ConsentManager is passed to Appodeal when it is initialized.
        Consent consent = ConsentManager.getInstance(activity).getConsent();
        if (adsConfig != null) {
            // Appodeal is initialized for the interstitial type on every call, whichever network
            // is selected.
            Appodeal.initialize(activity, adsConfig.appdeal, Appodeal.INTERSTITIAL, consent);
        }
        // Test mode follows the debuggable flag: in a debug build the AND with FLAG_DEBUGGABLE is
        // nonzero and testing turns on, while a release build gives zero and false.
        Appodeal.setTesting((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


        if (adsConfig != null) {
            if (adsConfig.NetworkAds != null && adsConfig.NetworkAds.length() > 0) {
                if (adsConfig.NetworkAds.equalsIgnoreCase("admob")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loading is asynchronous, so the ad is shown from onAdLoaded and not when
                    // load returns.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adsConfig.InterstitialAdmob, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            mInterstitialAdAdmob = interstitialAd;
                            if (mInterstitialAdAdmob != null)
                                mInterstitialAdAdmob.show(activity);
                            // The helper reads the static field, so it must run while the field
                            // still holds the ad just stored here.
                            setAdmobInterstitialListener(adsListener);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A failed load calls no AdsListener method, so the caller gets no
                            // callback on this path.
                            mInterstitialAdAdmob = null;
                        }
                    });
                } else if (adsConfig.NetworkAds.equalsIgnoreCase("applovin")) {
                    // Creates a new AppLovin interstitial on each call, and its listener shows the
                    // ad once isReady is true.
                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adsConfig.applovinInterstitial, activity);
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            if (interstitialAd.isReady()) {
                                interstitialAd.showAd();
                            }
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // A failed load at once starts another load on the same ad object.
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            // A display failure also starts a reload. In this branch the
                            // AdsListener is never told about failure or closing.
                            interstitialAd.loadAd();

                        }

                    });

                    // Only starts loading; the ad is shown from onAdLoaded above.
                    interstitialAd.loadAd();

                } else if (adsConfig.NetworkAds.equalsIgnoreCase("facebook")) {
                    // The static field holds the latest ad; the listener below shows its own ad,
                    // so a later call does not replace the ad that an earlier listener checks.
                    InterstitialAd facebookAd = interstitialAdFB = new InterstitialAd(activity, adsConfig.InterstitialFacebook);
                    // Reports errors through onError and closing through onInterstitialDismissed;
                    // the other callbacks do nothing.
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            adsListener.OnAdsFailedToShow();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (facebookAd.isAdLoaded()) {
                                facebookAd.show();
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            adsListener.OnAdsClosed();
                        }
                    };
                    // The listener is attached through a load config built on the same ad object,
                    // and then loading starts.
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAdFB.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                    interstitialAdFB.loadAd(loadAdConfig);
                } else if (adsConfig.NetworkAds.equalsIgnoreCase("appodeal")) {
                    // No load call comes first here; the ad is requested straight from Appodeal,
                    // which was initialized for INTERSTITIAL above.
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);

                    // Appodeal takes its interstitial callbacks through a static setter, so each
                    // call replaces the set from the previous call. Only show failure and closing
                    // reach the AdsListener.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {
                            Log.d("====", "appodeal onInterstitialLoaded");

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            Log.d("====", "appodeal onInterstitialFailedToLoad");
                        }

                        @Override
                        public void onInterstitialShown() {
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            Log.d("====", "appodeal onInterstitialShowFailed");

                            adsListener.OnAdsFailedToShow();
                        }

                        @Override
                        public void onInterstitialClicked() {
                        }

                        @Override
                        public void onInterstitialClosed() {
                            adsListener.OnAdsClosed();
                        }

                        @Override
                        public void onInterstitialExpired() {
                        }

                    });
                } else if (adsConfig.NetworkAds.equalsIgnoreCase("unity")) {
                    // Shows the placement named by unity_interstitial. Unity is initialized and
                    // this placement loaded only in admobBannerCall, and this branch calls no
                    // AdsListener method.
                    UnityAds.show(activity, adsConfig.unity_interstitial);
                }
            }
        }
    }

    /**
     * Callbacks for the caller of showInterstitialAds: OnAdsClosed after the user dismisses an ad,
     * and OnAdsFailedToShow when one cannot be shown. Only the AdMob, Facebook and Appodeal
     * branches call them.
     */
    public interface AdsListener {
        public void OnAdsFailedToShow();

        public void OnAdsClosed();
    }

    /**
     * Attaches the full-screen callback to the ad in mInterstitialAdAdmob, which must be non-null
     * when this runs, and passes failure and dismissal on to adsListener.
     */
    private static void setAdmobInterstitialListener(AdsListener adsListener) {
        mInterstitialAdAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                adsListener.OnAdsFailedToShow();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAdAdmob = null;
                Log.d("TAG", "The ad was shown.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                // By this point onAdShowedFullScreenContent has already cleared the static field.
                adsListener.OnAdsClosed();
            }
        });
    }


    /**
     * Fills relativeLayout with a banner: a promotional image when Cpa is true, otherwise a banner
     * from the network named by NetworkAds. Nothing is added when the config is null.
     */
    public static void admobBannerCall(Activity activity, RelativeLayout relativeLayout) {
        AdsController adsConfig = FastSave.getInstance().getObject(KEY_ADS_CONFIG_NEW, AdsController.class);

        AdSettings.addTestDevice("a96a1d57-7344-40e0-abcf-853d3298e6e5");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("4026BD46F2A69CE10872D7DF0B6C2349")).build());
        Consent consent = ConsentManager.getInstance(activity).getConsent();
        if (adsConfig != null) {
            // Initialized here for BANNER_BOTTOM, again on each call.
            Appodeal.initialize(activity, adsConfig.appdeal, Appodeal.BANNER_BOTTOM, consent);
        }
        Appodeal.setTesting((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (adsConfig != null) {
            Log.d("===", "Cpa :: " + adsConfig.Cpa);
            // Cpa takes priority over NetworkAds; while it is true no network banner is requested.
            if (adsConfig.Cpa) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // These params go on the container itself: full width, 230 raw pixels high (not
                // dp), aligned to the bottom. ALIGN_PARENT_BOTTOM only takes effect when the
                // container's parent is a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLayout.setLayoutParams(layoutParams);
                // On every draw pass the image height is set to the container's measured height,
                // so with FIT_XY the picture stretches to fill the whole container.
                ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        imageView.requestLayout();
                        imageView.getLayoutParams().height = relativeLayout.getMeasuredHeight();
                    }
                };
                relativeLayout.getViewTreeObserver().addOnDrawListener(listener);
                // Glide loads ImageUrl asynchronously, so the image appears after the view has
                // been added.
                Glide.with(activity).load(adsConfig.ImageUrl).fitCenter().into(imageView);
                relativeLayout.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap opens LinkCpa with ACTION_VIEW, and FLAG_ACTIVITY_NEW_TASK starts
                        // the target in its own task.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(adsConfig.LinkCpa));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });

            } else {
                // This match is exact and case-sensitive, unlike the interstitial branches.
                // "AdMob" matches none of the four branches, so no banner is added.
                if (adsConfig.NetworkAds.equals("admob")) {
                    AdView adView = new AdView(activity);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(adsConfig.BannerAdmob);
                    relativeLayout.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("===", "admob banner failed");
                        }
                    });

                } else if (adsConfig.NetworkAds.equalsIgnoreCase("facebook")) {
                    // The Facebook banner is wrapped in a LinearLayout, and that wrapper is added
                    // to relativeLayout after loading starts.
                    LinearLayout adContainer = new LinearLayout(activity);
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adsConfig.BannerFacebook, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(adView);
                    com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("====", "Fb banner failed :: " + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.e("====", "Fb banner onAdLoaded: ");

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };

                    com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
                    adView.loadAd(loadAdConfig);
                    relativeLayout.addView(adContainer);
                } else if (adsConfig.NetworkAds.equalsIgnoreCase("appodeal")) {
                    // Appodeal gives back its banner view, show with BANNER_BOTTOM fills it, and
                    // the view is placed in the container.
                    BannerView bannerView = Appodeal.getBannerView(activity);
                    Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
                    relativeLayout.addView(bannerView);
                } else if (adsConfig.NetworkAds.equals("unity")) {
                    // If Unity is already initialized, any existing Unity banner is destroyed
                    // before a new one is loaded.
                    if (UnityAds.isInitialized()) {
                        UnityBanners.destroy();
                    }
                    // Uses the application context, which is not tied to this activity's lifetime.
                    UnityAds.initialize(activity.getApplicationContext(), adsConfig.unity_id);
                    printLog("==== UnityAds.isInitialized()  : " + UnityAds.isInitialized());
                    // new Handler() binds to the calling thread's Looper, so this method must run
                    // on a thread that has one, such as the main thread. The loads wait a fixed
                    // 5000 ms after initialize, and they also load the interstitial placement that
                    // showInterstitialAds later shows.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UnityAds.load(adsConfig.unity_interstitial);
                            UnityBanners.loadBanner(activity, adsConfig.unity_banner);
                        }
                    }, 5000);
                    // The listener is set at once, before the delayed load, so it is in place when
                    // the loaded event arrives.
                    UnityBanners.setBannerListener(new IUnityBannerListener() {
                        @Override
                        public void onUnityBannerLoaded(String placementId, View view) {
                            printLog("==== onUnityBannerLoaded");
                            // Clears the container first, so the Unity banner is its only child
                            // afterwards.
                            if (relativeLayout.getChildCount() > 0) {
                                relativeLayout.removeAllViews();
                            }
                            relativeLayout.addView(view);
                        }

                        @Override
                        public void onUnityBannerUnloaded(String placementId) {
                            printLog("==== onUnityBannerUnloaded : " + placementId);

                        }

                        @Override
                        public void onUnityBannerShow(String placementId) {
                            printLog("==== onUnityBannerShow : " + placementId);

                        }

                        @Override
                        public void onUnityBannerClick(String placementId) {
                            printLog("==== onUnityBannerClick : " + placementId);

                        }

                        @Override
                        public void onUnityBannerHide(String placementId) {
                            printLog("==== onUnityBannerHide : " + placementId);

                        }

                        @Override
                        public void onUnityBannerError(String message) {
                            printLog("==== onUnityBannerError : " + message);

                        }
                    });
                }
            }


        }

    }

    /**
     * Loads an AppLovin native ad into nativeAdView only when NetworkAds is "applovin" in any
     * case; with any other network the frame is left unchanged.
     */
    public static void showNativeAdd(FrameLayout nativeAdView, Activity activity) {
        AdsController adsConfig = FastSave.getInstance().getObject(KEY_ADS_CONFIG_NEW, AdsController.class);

        if (adsConfig != null && adsConfig.NetworkAds != null && adsConfig.NetworkAds.length() > 0) {
            if (adsConfig.NetworkAds.equalsIgnoreCase("applovin")) {
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adsConfig.applovinNative, activity);
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd);
                        }

                        // Save ad for cleanup.
                        nativeAd = ad;

                        // Add ad view to view.
                        nativeAdView.removeAllViews();
                        nativeAdView.addView(maxNativeAdView);
                    }

                    // A failed load changes nothing, so any earlier ad stays in the frame.
                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                        // Optional click callback
                    }
                });
                // Loading is asynchronous; the view appears only through onNativeAdLoaded.
                nativeAdLoader.loadAd();
            }
        }
    }

    /**
     * The body is empty, so the Unity branch's log messages sent here have no effect.
     */
    public static void printLog(String log) {
    }

}
