// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdLoadFailed(Exception e);

    void onAdShown();

    void onApplicationLeft();
}
