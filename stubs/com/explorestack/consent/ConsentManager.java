// Stand-in for the Explorestack consent SDK (com.explorestack.consent); not that library, only what this app calls.
package com.explorestack.consent;

import android.content.Context;

public class ConsentManager {
    private static ConsentManager instance;
    private final Consent consent = new Consent();

    private ConsentManager() {
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public Consent getConsent() {
        return consent;
    }
}
