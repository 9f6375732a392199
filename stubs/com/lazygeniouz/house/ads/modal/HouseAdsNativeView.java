// Stand-in for the LazyGeniouz HouseAds library (com.lazygeniouz.house.ads); not that library, only what this app calls.
package com.lazygeniouz.house.ads.modal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class HouseAdsNativeView {
    private TextView titleView;
    private TextView descriptionView;
    private TextView priceView;
    private ImageView iconView;
    private ImageView headerImageView;
    private View callToActionView;
    private RatingBar ratingsView;

    public HouseAdsNativeView() {
    }

    public void setTitleView(TextView view) {
        titleView = view;
    }

    public void setDescriptionView(TextView view) {
        descriptionView = view;
    }

    public void setPriceView(TextView view) {
        priceView = view;
    }

    public void setIconView(ImageView view) {
        iconView = view;
    }

    public void setHeaderImageView(ImageView view) {
        headerImageView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setRatingsView(RatingBar view) {
        ratingsView = view;
    }
}
