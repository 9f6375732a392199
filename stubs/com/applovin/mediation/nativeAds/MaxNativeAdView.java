// Stand-in for the AppLovin MAX SDK (com.applovin.mediation); not that library, only what this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain text label here, whereas the real view is a layout holding the ad's assets.
 */
public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("AppLovin native ad");
        setBackgroundColor(Color.rgb(1, 107, 183));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
