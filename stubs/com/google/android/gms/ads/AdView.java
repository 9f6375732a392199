// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); not that library, only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setBackgroundColor(Color.rgb(66, 133, 244));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignored here, while the real view sizes itself from it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Any set ad unit id loads after 100 ms with no network request, unlike the real SDK.
     */
    public void loadAd(AdRequest adRequest) {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
            }
        }, 100);
    }
}
