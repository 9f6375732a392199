// Stand-in for the Explorestack consent SDK (com.explorestack.consent); not that library, only what this app calls.
package com.explorestack.consent;

public class Consent {
    Consent() {
    }
}
