// Stand-in for the Appodeal SDK (com.appodeal.ads); not that library, only what this app calls.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    BannerView(Context context) {
        super(context);
        setText("Appodeal banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 121, 107));
        setGravity(Gravity.CENTER);
        setPadding(16, 16, 16, 16);
    }
}
