/*
 * Serializable set of public ad fields: a network choice, unit IDs and keys for AdMob, Facebook,
 * AppLovin and Unity, a CPA image and link, and click, slide and reward limits with a counter.
 */
package police.cops.skins.bibblos.model;

import java.io.Serializable;

public class AdsController implements Serializable {

    public boolean Cpa;
    public String ImageUrl;
    public String LinkCpa;
    public String NetworkAds;
    public String BannerAdmob;
    public String InterstitialAdmob;
    public String NativeAdmob;
    public String BannerFacebook;
    public String InterstitialFacebook;
    public String NativeFacebook;
    public String applovinInterstitial;
    public String applovinReward;
    public String applovinNative;
    public String applovinKey;
    public String unity_id;
    public String unity_interstitial;
    public String unity_banner;
    public String unity_rewarded;
    public String rewarded_unity_or_applovin;
    /**
     * No field is initialized here, so unset limits and counters read as zero and unset strings
     * read as null.
     */
    public int rewardedLimit;
    public int rewardedLimitCounter;
    public int slideLimit;
    public int homeItemClickLimit;
    public int favItemClickLimit;
    public int detailItemClickLimit;
    public String appdeal;

}
