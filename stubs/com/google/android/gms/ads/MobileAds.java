// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); not that library, only what this app calls.
package com.google.android.gms.ads;

public class MobileAds {
    private MobileAds() {
    }

    // Test device ids only change what the SDK serves on those devices; the stand-in serves the
    // same ads everywhere, so the configuration has nothing to change here.
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
