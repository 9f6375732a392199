// Stand-in for the AppLovin MAX SDK (com.applovin.mediation); not that library, only what this app calls.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.Map;
import java.util.WeakHashMap;

public class MaxNativeAdLoader {
    // Views of loaded native ads, shared by all loaders so any loader can destroy any ad.
    private static final Map<MaxAd, View> AD_VIEWS = new WeakHashMap<>();

    private final String adUnitId;
    private final Activity activity;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            MaxNativeAdListener l = listener;
            if (ok) {
                // The loaded ad is a fixed text label, not a view filled with the ad's assets as
                // the real loader renders.
                MaxNativeAdView view = new MaxNativeAdView(activity);
                MaxAd ad = new MaxAd() {
                };
                synchronized (AD_VIEWS) {
                    AD_VIEWS.put(ad, view);
                }
                if (l != null) {
                    l.onNativeAdLoaded(view, ad);
                }
            } else if (l != null) {
                l.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        }, 100);
    }

    public void destroy(MaxAd ad) {
        View view;
        synchronized (AD_VIEWS) {
            view = ad != null ? AD_VIEWS.remove(ad) : null;
        }
        if (view != null) {
            Log.i("AdStandIn", "AppLovin native ad destroyed");
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
