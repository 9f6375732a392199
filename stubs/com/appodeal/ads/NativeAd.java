// Stand-in for the Appodeal SDK (com.appodeal.ads); not that library, only what this app calls.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class NativeAd {
    private final String title;
    private final String description;
    private final float rating;
    private final String callToAction;
    private final String ageRestrictions;

    public NativeAd(String title, String description, float rating, String callToAction, String ageRestrictions) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.callToAction = callToAction;
        this.ageRestrictions = ageRestrictions;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAgeRestrictions() {
        return ageRestrictions;
    }

    /**
     * Returns a fixed label, while the real SDK returns the provider view of the serving network.
     */
    public View getProviderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Appodeal");
        view.setTextSize(10);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 121, 107));
        view.setPadding(4, 2, 4, 2);
        return view;
    }
}
