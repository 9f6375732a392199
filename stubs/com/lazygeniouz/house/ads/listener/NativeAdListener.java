// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads.listener;

public interface NativeAdListener {
    void onAdLoaded();

    void onAdLoadFailed(Exception e);
}
