// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); not that library, only what this app calls.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
