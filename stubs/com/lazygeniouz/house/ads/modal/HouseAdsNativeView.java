// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads.modal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class HouseAdsNativeView {
    /**
     * Every setter here drops its view; the library keeps each one to fill.
     */
    public void setTitleView(TextView view) {
    }

    public void setDescriptionView(TextView view) {
    }

    public void setPriceView(TextView view) {
    }

    public void setIconView(ImageView view) {
    }

    public void setHeaderImageView(ImageView view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setRatingsView(RatingBar view) {
    }
}
