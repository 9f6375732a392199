// Stand-in for the Appodeal SDK (com.appodeal.ads); not that library, only what this app calls.
package com.appodeal.ads;

public final class Native {
    private Native() {
    }

    public enum MediaAssetType {
        ALL
    }

    public enum NativeAdType {
        Auto
    }
}
