// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); not that library, only what this app calls.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
