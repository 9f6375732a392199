// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); not that library, only what this app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Facebook banner");
        setBackgroundColor(Color.rgb(24, 119, 242));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Any non-empty placement id loads after 100 ms with no network request, unlike the real SDK,
     * which fetches a banner.
     */
    public void loadAd(AdViewLoadConfig config) {
        listener = config != null ? config.listener : null;
        boolean ok = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onAdLoaded(this);
            } else {
                l.onError(this, new AdError("Missing placement id"));
            }
        }, 100);
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        private AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
