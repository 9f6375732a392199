// Stand-in for the Appodeal SDK (com.appodeal.ads); not that library, only what this app calls.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeIconView iconView;
    private NativeMediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These view setters ignore their argument here, while the real view binds title, description,
     * rating, call-to-action and provider views to the ad.
     */
    public void setTitleView(View view) {
    }

    public void setDescriptionView(View view) {
    }

    public void setRatingView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setProviderView(View view) {
    }

    public void setNativeIconView(NativeIconView view) {
        iconView = view;
    }

    public void setNativeMediaView(NativeMediaView view) {
        mediaView = view;
    }

    public void registerView(NativeAd nativeAd) {
        // Plain colour fills stand in for the ad's icon and media.
        if (iconView != null) {
            iconView.setBackgroundColor(Color.rgb(0, 121, 107));
        }
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.LTGRAY);
        }
    }
}
