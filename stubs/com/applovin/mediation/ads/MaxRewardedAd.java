// Stand-in for the AppLovin MAX SDK (com.applovin.mediation); not that library, only what this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        post(() -> {
            MaxRewardedAdListener l = listener;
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
                MaxRewardedAdListener l = listener;
                if (l != null) {
                    l.onAdDisplayFailed(shown, new MaxError() {
                    });
                }
            });
            return;
        }
        ready = false;
        ad = null;
        Log.i("AdStandIn", "AppLovin rewarded shown: " + adUnitId);
        post(() -> {
            MaxRewardedAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(shown);
            }
            l = listener;
            if (l != null) {
                l.onUserRewarded(shown, new MaxReward() {
                });
            }
            l = listener;
            if (l != null) {
                l.onAdHidden(shown);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
