// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); not that library, only what this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * Any non-empty placement id loads after 100 ms with no network request, unlike the real SDK.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config != null ? config.listener : null;
        boolean ok = placementId != null && !placementId.isEmpty();
        post(() -> {
            InterstitialAdListener l = listener;
            if (ok) {
                loaded = true;
                if (l != null) {
                    l.onAdLoaded(this);
                }
            } else if (l != null) {
                l.onError(this, new AdError("Missing placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            post(() -> {
                InterstitialAdListener l = listener;
                if (l != null) {
                    l.onError(this, new AdError("No ad loaded"));
                }
            });
            return false;
        }
        loaded = false;
        // Displayed and dismissed fire back to back with nothing drawn, while the real SDK shows a
        // full-screen ad and reports dismissal when the user closes it.
        post(() -> {
            InterstitialAdListener l = listener;
            if (l != null) {
                l.onInterstitialDisplayed(this);
            }
            l = listener;
            if (l != null) {
                l.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
