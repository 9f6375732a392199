// Stand-in for the AppLovin MAX SDK (com.applovin.mediation); not that library, only what this app calls.
package com.applovin.mediation;

public interface MaxAd {
}
