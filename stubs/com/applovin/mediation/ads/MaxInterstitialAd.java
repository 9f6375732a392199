// Stand-in for the AppLovin MAX SDK (com.applovin.mediation); not that library, only what this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Any non-empty ad unit id loads after a fixed 100 ms delay with no network request, unlike
     * the real SDK, which fetches an ad and can fail for other reasons.
     */
    public void loadAd() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        post(() -> {
            MaxAdListener l = listener;
            if (ok) {
                ad = new MaxAd() {
                };
                ready = true;
                if (l != null) {
                    l.onAdLoaded(ad);
                }
            } else if (l != null) {
                l.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd shown = ad != null ? ad : new MaxAd() {
        };
        if (!ready) {
            post(() -> {
                MaxAdListener l = listener;
                if (l != null) {
                    l.onAdDisplayFailed(shown, new MaxError() {
                    });
                }
            });
            return;
        }
        ready = false;
        ad = null;
        Log.i("AdStandIn", "AppLovin " + format() + " shown: " + adUnitId);
        // Displayed and hidden fire back to back without drawing anything, whereas the real SDK
        // shows a full-screen ad and reports hidden only when the user closes it.
        post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(shown);
                reward(l, shown);
                l.onAdHidden(shown);
            }
        });
    }

    String format() {
        return "interstitial";
    }

    // The rewarded ad rewards between displayed and hidden; an interstitial has no reward.
    void reward(MaxAdListener listener, MaxAd ad) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
