// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); not that library, only what this app calls.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Ignored here, unlike the real SDK.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
