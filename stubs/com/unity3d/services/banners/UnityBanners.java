// Stand-in for the Unity Ads banner API (com.unity3d.services.banners); not that library, only what this app calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public final class UnityBanners {
    private static IUnityBannerListener listener;
    private static View currentBanner;

    private UnityBanners() {
    }

    public static void destroy() {
        View banner = currentBanner;
        currentBanner = null;
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            IUnityBannerListener current = listener;
            if (placementId != null && !placementId.isEmpty() && UnityAds.isInitialized()) {
                // A placeholder text view stands in for the banner ad that the SDK would fetch for
                // this placement.
                TextView banner = new TextView(activity);
                banner.setText("Unity banner");
                banner.setTextColor(Color.WHITE);
                banner.setBackgroundColor(Color.rgb(34, 34, 34));
                banner.setGravity(Gravity.CENTER);
                banner.setPadding(16, 16, 16, 16);
                currentBanner = banner;
                if (current != null) current.onUnityBannerLoaded(placementId, banner);
            } else if (current != null) {
                current.onUnityBannerError(UnityAds.isInitialized()
                        ? "Empty banner placement id" : "Unity Ads is not initialized");
            }
        }, 100);
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }
}
