/*
 * Builds a house-ads dialog from a remote JSON feed and sets its corner radii, caching and header
 * options. It then starts loading and attaches a listener that shows the dialog once an ad has
 * loaded. The other callbacks are empty, so a failed load, a close or a leave event does nothing.
 */
package police.cops.skins.bibblos.houseadas;

import android.app.Activity;

import com.lazygeniouz.house.ads.HouseAdsDialog;
import com.lazygeniouz.house.ads.listener.AdListener;

public class HouseAdsUtils {

    public void loadAds(Activity activity) {

        HouseAdsDialog houseAds = new HouseAdsDialog(activity, "https://drive.google.com/uc?id=1Z8XlFaU7Z-h6ah-qZSedifN3XmRsznKk");

        houseAds.hideIfAppInstalled(true);
        houseAds.setCardCorners(50);
        houseAds.setCtaCorner(100);
        houseAds.setForceLoadFresh(false);
        houseAds.showHeaderIfAvailable(false);
        houseAds.loadAds();

        // Only onAdLoaded acts. If the load fails, no dialog appears and no error is reported.
        houseAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                houseAds.showAd();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoadFailed(Exception e) {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onApplicationLeft() {

            }
        });
    }
}
