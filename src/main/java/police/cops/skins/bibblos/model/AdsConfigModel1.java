/*
 * Mutable holder for ad settings: timers, maximum counts, feature flags, Facebook and AdMob unit
 * IDs, and lists of unit IDs and activity names.
 */
package police.cops.skins.bibblos.model;

import java.util.ArrayList;

public class AdsConfigModel1 {
    public int loadingTimer;
    public int interTimer;
    public int bannerTimer;
    public int interMaxNum;
    public int bannerMaxNum;
    public boolean showProgressBar;
    public boolean autoMoveActivities;
    public boolean testAds;
    public boolean limitAdmobBannerClicks;
    public boolean limitAdmobInterClicks;

    public String fb_banner_ads_id;
    public String fb_interstitial_ads_id;
    public String fb_native_ads_id;
    public String admobNativeAds;

    /**
     * None of these lists is created here, so each stays null until it is assigned.
     */
    public ArrayList<String> nextActivitiesName;
    public ArrayList<String> interIdLists;
    public ArrayList<String> bannerIdLists;

}
