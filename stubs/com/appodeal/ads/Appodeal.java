// Stand-in for the Appodeal SDK (com.appodeal.ads); not that library, only what this app calls.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.explorestack.consent.Consent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int NATIVE = 256;
    public static final int BANNER_BOTTOM = 8;

    public static final List<NativeAd> nativeAds = Collections.synchronizedList(new ArrayList<>());

    private static String appKey;
    private static boolean interstitialLoaded;
    private static boolean testing;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static WeakReference<BannerView> lastBanner;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int types, Consent consent) {
        initialize(activity, appKey, types);
    }

    public static void initialize(Activity activity, String appKey, int types) {
        if (appKey != null && !appKey.isEmpty()) {
            Appodeal.appKey = appKey;
            // The SDK caches the interstitial itself once initialized.
            if ((types & INTERSTITIAL) != 0) {
                interstitialLoaded = true;
            }
        }
    }

    /**
     * Only changes the log text here; the real SDK serves test ads when this is set.
     */
    public static void setTesting(boolean testing) {
        Appodeal.testing = testing;
    }

    public static void cache(Activity activity, int type) {
        if ((type & INTERSTITIAL) != 0) {
            post(() -> {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (isInitialized()) {
                    interstitialLoaded = true;
                    if (callbacks != null) callbacks.onInterstitialLoaded(false);
                } else if (callbacks != null) {
                    callbacks.onInterstitialFailedToLoad();
                }
            });
        }
        if ((type & NATIVE) != 0) {
            post(() -> {
                NativeCallbacks callbacks = nativeCallbacks;
                if (isInitialized()) {
                    if (nativeAds.isEmpty()) {
                        // Adds one fixed ad, and only when none is waiting, unlike the real SDK,
                        // which loads ads from the network.
                        nativeAds.add(new NativeAd("Appodeal native ad", "A stand-in native ad from Appodeal.",
                                4.5f, "Install", null));
                    }
                    if (callbacks != null) callbacks.onNativeLoaded();
                } else if (callbacks != null) {
                    callbacks.onNativeFailedToLoad();
                }
            });
        }
    }

    public static boolean show(Activity activity, int type) {
        boolean shown = false;
        if ((type & INTERSTITIAL) != 0) {
            if (interstitialLoaded) {
                interstitialLoaded = false;
                shown = true;
                Log.i("AdStandIn", testing ? "Appodeal test interstitial shown" : "Appodeal interstitial shown");
                post(() -> {
                    InterstitialCallbacks callbacks = interstitialCallbacks;
                    if (callbacks != null) {
                        callbacks.onInterstitialShown();
                        callbacks.onInterstitialClosed();
                    }
                });
            } else {
                post(() -> {
                    InterstitialCallbacks callbacks = interstitialCallbacks;
                    if (callbacks != null) callbacks.onInterstitialShowFailed();
                });
            }
        }
        // Only reveals the last view from getBannerView, while the real SDK places its own banner
        // at the bottom of the activity.
        if ((type & BANNER_BOTTOM) != 0 && isInitialized()) {
            BannerView banner = lastBanner != null ? lastBanner.get() : null;
            if (banner != null) banner.setVisibility(View.VISIBLE);
            shown = true;
        }
        return shown;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static BannerView getBannerView(Context context) {
        // A new view each call, hidden until show(activity, BANNER_BOTTOM) succeeds.
        BannerView banner = new BannerView(context);
        banner.setVisibility(View.GONE);
        lastBanner = new WeakReference<>(banner);
        return banner;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /**
     * Ignored here, while the real SDK filters native ads by this media type.
     */
    public static void setRequiredNativeMediaAssetType(Native.MediaAssetType type) {
    }

    /**
     * Ignored here, while the real SDK uses this type to choose native ads.
     */
    public static void setNativeAdType(Native.NativeAdType type) {
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> taken = new ArrayList<>();
        synchronized (nativeAds) {
            while (taken.size() < count && !nativeAds.isEmpty()) {
                taken.add(nativeAds.remove(0));
            }
        }
        return taken;
    }

    private static boolean isInitialized() {
        return appKey != null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
