/*
 * Test screen that loads two kinds of native ad into one layout. onCreate starts an Appodeal
 * native request and a house-ads native request one after the other. Each request changes its
 * views only from its own load callback. Appodeal's load callback calls showNativeAd, which binds
 * the first cached ad to a NativeAdView and reveals it once. The house-ads path hides its section,
 * points the loader at a card view, and reveals the section only when loading succeeds.
 */
package police.cops.skins.testads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;
import com.lazygeniouz.house.ads.HouseAdsNative;
import com.lazygeniouz.house.ads.listener.NativeAdListener;
import com.lazygeniouz.house.ads.modal.HouseAdsNativeView;

import java.util.List;

import police.cops.skins.bibblos.R;

public class NativeAdsTest extends AppCompatActivity {

    /**
     * App key passed to Appodeal.initialize; this field is the only place the key is set.
     */
    private String appKey = "YOUR_APPODEAL_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pol_native_ad_test);
        // Both loads run after setContentView, because each one looks up views in the inflated
        // layout.
        loadAppodealNativeAds2();
        loadHouseAdsNativeAds();
    }

    private void loadAppodealNativeAds2() {
        Log.d("=== Appodeal", "loadAppodealNativeAds2 ");

        // Initialization covers only the native ad type. cache() then requests native ads that
        // getNativeAds later reads.
        Appodeal.initialize(this, appKey, Appodeal.NATIVE);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ALL);
        Appodeal.setNativeAdType(Native.NativeAdType.Auto);

        // Only onNativeLoaded leads to display; the other callbacks just log.
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {

                Log.d("=== Appodeal", "onNativeLoaded : ");
                showNativeAd();
            }

            @Override
            public void onNativeFailedToLoad() {
                Log.d("=== Appodeal", "onNativeFailedToLoad : ");
            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {
                Log.d("=== Appodeal", "onNativeShown : ");
            }

            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {
                Log.d("=== Appodeal", "onNativeShowFailed : ");
            }

            @Override
            public void onNativeClicked(NativeAd nativeAd) {
                Log.d("=== Appodeal", "onNativeClicked : ");
            }

            @Override
            public void onNativeExpired() {

                Log.d("=== Appodeal", "onNativeLoaded : ");
            }
        });

    }

    /**
     * Binds one cached Appodeal native ad to the layout's NativeAdView. Each asset view is filled
     * with ad data and passed to its matching setter. registerView is called last with the ad, and
     * then the view is made visible. The whole body is guarded by visibility, so further
     * onNativeLoaded calls do nothing after the first successful fill.
     */
    public void showNativeAd() {

        NativeAdView nativeAdView = findViewById(R.id.native_item);

        // Only fill the ad view once, while it is still hidden
        if (nativeAdView.getVisibility() != View.VISIBLE) {

            // Asks for at most one ad. If the list is empty, the view stays hidden and a later
            // load callback can try again.
            List<NativeAd> nativeAds = Appodeal.getNativeAds(1);

            if (nativeAds.isEmpty()) return;

            NativeAd currentNativeAd = nativeAds.get(0);

            TextView titleView = nativeAdView.findViewById(R.id.tv_title);
            titleView.setText(currentNativeAd.getTitle());
            nativeAdView.setTitleView(titleView);

            TextView descriptionView = nativeAdView.findViewById(R.id.tv_description);
            descriptionView.setText(currentNativeAd.getDescription());
            nativeAdView.setDescriptionView(descriptionView);

            RatingBar ratingView = nativeAdView.findViewById(R.id.rb_rating);
            // A rating of zero counts as no rating, so the bar is made INVISIBLE and keeps its
            // space. Otherwise a step of 0.1 lets a value such as 4.3 show as 4.3 stars instead of
            // being rounded to a coarser step.
            if (currentNativeAd.getRating() == 0) {
                ratingView.setVisibility(View.INVISIBLE);
            } else {
                ratingView.setVisibility(View.VISIBLE);
                ratingView.setRating(currentNativeAd.getRating());
                ratingView.setStepSize(0.1f);
            }
            nativeAdView.setRatingView(ratingView);

            Button ctaView = nativeAdView.findViewById(R.id.b_cta);
            ctaView.setText(currentNativeAd.getCallToAction());
            nativeAdView.setCallToActionView(ctaView);

            // getProviderView may return null, so the container is filled only when a view exists.
            // setProviderView still receives the value in both cases.
            View providerView = currentNativeAd.getProviderView(this);
            if (providerView != null) {
                // A view can have only one parent, so it is detached from any earlier parent
                // first; addView would throw otherwise.
                if (providerView.getParent() != null && providerView.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) providerView.getParent();
                    viewGroup.removeView(providerView);
                }

                FrameLayout providerViewContainer = nativeAdView.findViewById(R.id.provider_view);
                providerViewContainer.addView(providerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            nativeAdView.setProviderView(providerView);

            TextView ageRestrictionView = nativeAdView.findViewById(R.id.tv_age_restriction);
            // Age restriction text is optional. When it is null the view is GONE and takes no
            // space.
            if (currentNativeAd.getAgeRestrictions() != null) {
                ageRestrictionView.setText(currentNativeAd.getAgeRestrictions());
                ageRestrictionView.setVisibility(View.VISIBLE);
            } else {
                ageRestrictionView.setVisibility(View.GONE);
            }

            // The icon and media views are only registered, with no data set on them here.
            NativeIconView iconView = nativeAdView.findViewById(R.id.icon);
            nativeAdView.setNativeIconView(iconView);

            NativeMediaView mediaView = nativeAdView.findViewById(R.id.appodeal_media_view_content);
            nativeAdView.setNativeMediaView(mediaView);

            // The ad is registered only after every asset view is attached. Making the view
            // visible afterwards also marks it as filled for the guard above.
            nativeAdView.registerView(currentNativeAd);
            nativeAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ad section is hidden before loading and shown only in onAdLoaded, so a failed load
     * leaves nothing on screen.
     */
    private void loadHouseAdsNativeAds() {
        RelativeLayout nativeAdsHouse = findViewById(R.id.nativeAdsHouse);
        LinearLayout adLayout = findViewById(R.id.adLayout);
        adLayout.setVisibility(View.GONE);
        HouseAdsNativeView nativeAdView = new HouseAdsNativeView();
        nativeAdView.setTitleView(findViewById(R.id.houseAds_title));
        nativeAdView.setDescriptionView(findViewById(R.id.houseAds_description));
        nativeAdView.setIconView(findViewById(R.id.houseAds_app_icon));
        nativeAdView.setHeaderImageView(findViewById(R.id.houseAds_header_image));
        nativeAdView.setCallToActionView(findViewById(R.id.houseAds_cta));
        nativeAdView.setPriceView(findViewById(R.id.houseAds_price));
        nativeAdView.setRatingsView(findViewById(R.id.houseAds_rating));

        // The loader reads ads from a remote JSON feed.
        HouseAdsNative houseAdsNative = new HouseAdsNative(this, "https://lz-houseads.firebaseapp.com/houseAds/ads.json");

        // The card view from the layout is the view this loader fills.
        houseAdsNative.setNativeAdView(findViewById(R.id.card_view));

        houseAdsNative.setNativeAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded() {

                System.out.println("==== onAdLoaded");
                // Both containers are shown because adLayout was set GONE before loading.
                adLayout.setVisibility(View.VISIBLE);
                nativeAdsHouse.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(Exception e) {

                // A failure is only printed, and adLayout stays GONE.
                System.out.println("==== onAdLoadFailed : " + e.getMessage());
            }
        });

        // Loading starts after the target view and the listener are attached, so the callbacks
        // have both in place.
        houseAdsNative.loadAds();
    }
}
