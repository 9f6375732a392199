// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lazygeniouz.house.ads.listener.AdListener;

public class HouseAdsDialog {
    private final Context context;
    private final String url;
    private AdListener listener;
    private boolean loaded;

    public HouseAdsDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * This setter and the other style setters are empty here, so none of their options takes
     * effect, unlike the library, which applies them.
     */
    public void hideIfAppInstalled(boolean hide) {
    }

    public void setCardCorners(int corners) {
    }

    public void setCtaCorner(int corner) {
    }

    public void setForceLoadFresh(boolean forceLoadFresh) {
    }

    public void showHeaderIfAvailable(boolean show) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        // The URL is never fetched: a non-empty one counts as a successful load.
        post(() -> {
            AdListener current = listener;
            if (url != null && !url.isEmpty()) {
                loaded = true;
                if (current != null) current.onAdLoaded();
            } else if (current != null) {
                current.onAdLoadFailed(new Exception("Empty house ads URL"));
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            Log.w("HouseAdsDialog", "showAd called before an ad was loaded");
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loaded = false;
        // This fixed placeholder dialog stands in for the library's dialog, which shows the loaded
        // app's icon, title and description.
        new AlertDialog.Builder(context)
                .setTitle("House ad")
                .setMessage("A stand-in house ad.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    AdListener current = listener;
                    if (current != null) current.onAdClosed();
                })
                .show();
        post(() -> {
            AdListener current = listener;
            if (current != null) current.onAdShown();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
