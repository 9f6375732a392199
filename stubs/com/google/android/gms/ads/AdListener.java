// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); not that library, only what this app calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
