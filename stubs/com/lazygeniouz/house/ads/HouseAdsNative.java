// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lazygeniouz.house.ads.listener.NativeAdListener;

public class HouseAdsNative {
    private final String url;
    private NativeAdListener listener;

    public HouseAdsNative(Context context, String url) {
        this.url = url;
    }

    /**
     * The view is left empty here, while the library fills it with the loaded ad.
     */
    public void setNativeAdView(View view) {
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        // The URL is never fetched: a non-empty one counts as a successful load.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NativeAdListener current = listener;
            if (current == null) return;
            if (url != null && !url.isEmpty()) {
                current.onAdLoaded();
            } else {
                current.onAdLoadFailed(new Exception("Empty house ads URL"));
            }
        }, 100);
    }
}
