/*
 * Drives the admob helpers under Robolectric against the stored ad settings. It switches the
 * network or keys through WallpaperDetailTest.settings and reads outcomes from listener calls,
 * container children and messages logged under the AdStandIn tag. Each test builds a fresh
 * activity whose content is a RelativeLayout holding the banner container. Delays in the helpers
 * are passed by advancing the main looper's clock with idle rather than by sleeping, so posted
 * loads and shows run before the assertions.
 */
package police.cops.skins.bibblos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static police.cops.skins.bibblos.WallpaperDetailTest.logged;
import static police.cops.skins.bibblos.WallpaperDetailTest.settings;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import police.cops.skins.bibblos.config.admob;
import police.cops.skins.bibblos.houseadas.HouseAdsUtils;
import police.cops.skins.testads.NativeAdsTest;

/** admob's interstitial, banner and native helpers, house ads and the native ad test screen. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    /**
     * Records listener callbacks in call order; interstitial clears it before each show, so every
     * returned list reflects one call.
     */
    private final List<String> heard = new ArrayList<>();
    private final admob.AdsListener listener = new admob.AdsListener() {
        @Override
        public void OnAdsFailedToShow() {
            heard.add("failed");
        }

        @Override
        public void OnAdsClosed() {
            heard.add("closed");
        }
    };
    private Activity activity;
    private RelativeLayout container;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As on the wallpaper screen, the banner container sits in a RelativeLayout.
        RelativeLayout root = new RelativeLayout(activity);
        container = new RelativeLayout(activity);
        root.addView(container);
        activity.setContentView(root);
    }

    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets NetworkAds, shows one interstitial, runs one second of posted work and returns a copy
     * of what the listener heard. The copy keeps later clears from changing lists already
     * compared.
     */
    private List<String> interstitial(String network) {
        settings(c -> c.NetworkAds = network);
        heard.clear();
        admob.showInterstitialAds(activity, listener);
        idle(1);
        return new ArrayList<>(heard);
    }

    @Test
    public void eachNetworksInterstitialShowsAndTellsTheListenerWhereTheCodeSays() {
        // The expected lists show which networks report back: "admob", "Facebook" and "appodeal"
        // end with "closed". "applovin" and "unity" tell the listener nothing, so they are checked
        // through the log instead.
        assertEquals(List.of("closed"), interstitial("admob"));
        assertEquals(List.of("closed"), interstitial("Facebook"));
        assertEquals(List.of("closed"), interstitial("appodeal"));
        // A build that is not debuggable asks Appodeal for real ads.
        assertTrue(logged("Appodeal interstitial shown"));
        assertEquals(List.of(), interstitial("applovin"));
        assertTrue(logged("AppLovin interstitial shown: applovin-interstitial"));
        // The Unity interstitial plays only once admobBannerCall's delayed load has run.
        settings(c -> c.NetworkAds = "unity");
        // admobBannerCall queues the Unity load; idling six seconds lets that delayed load finish
        // before the interstitial is requested.
        admob.admobBannerCall(activity, container);
        idle(6);
        assertEquals(List.of(), interstitial("unity"));
        assertTrue(logged("Unity ad shown: unity-interstitial"));
    }

    @Test
    public void failedInterstitialsReachTheListenerOnlyWhereTheCodeSays() {
        // With blank keys, "facebook" reports "failed" while "admob" gives no callback at all.
        // "appodeal" still closes normally and fails only once its appdeal key is blanked too.
        settings(c -> {
            c.InterstitialFacebook = "";
            c.InterstitialAdmob = "";
        });
        assertEquals(List.of("failed"), interstitial("facebook"));
        assertEquals(List.of(), interstitial("admob"));
        assertEquals(List.of("closed"), interstitial("appodeal"));
        settings(c -> c.appdeal = "");
        assertEquals(List.of("failed"), interstitial("appodeal"));
    }

    @Test
    public void nothingShowsWithAnEmptyNetworkOrNoSettings() {
        assertEquals(List.of(), interstitial(""));
        // Storing null removes the settings object, after which every helper must do nothing: no
        // callback, no log and no banner view.
        FastSave.getInstance().saveObject(admob.KEY_ADS_CONFIG_NEW, null);
        admob.showInterstitialAds(activity, listener);
        admob.admobBannerCall(activity, container);
        admob.showNativeAdd(new FrameLayout(activity), activity);
        idle(6);
        assertTrue(heard.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AdStandIn").isEmpty());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFillsTheContainerWithTheCpaImageOrTheNetworksBanner() {
        // With Cpa on, the container's child is an ImageView whose click starts a view intent for
        // the configured link.
        settings(c -> c.Cpa = true);
        admob.admobBannerCall(activity, container);
        container.getChildAt(0).performClick();
        assertEquals(Uri.parse("https://example.com/"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(container.getChildAt(0) instanceof ImageView);
        // Each network must leave exactly one child in the emptied container after the six-second
        // delay. The network name is the assertion message, so a failure names the network.
        for (String network : new String[]{"admob", "facebook", "appodeal", "unity"}) {
            container.removeAllViews();
            settings(c -> {
                c.Cpa = false;
                c.NetworkAds = network;
            });
            admob.admobBannerCall(activity, container);
            idle(6);
            assertEquals(network, 1, container.getChildCount());
        }
    }

    @Test
    public void appLovinNativeReplacesAndDestroysThePreviousAd() {
        settings(c -> c.NetworkAds = "applovin");
        FrameLayout frame = new FrameLayout(activity);
        admob.showNativeAdd(frame, activity);
        idle(1);
        View first = frame.getChildAt(0);
        // The log is cleared so the destroy message can only come from the second showNativeAdd.
        ShadowLog.clear();
        admob.showNativeAdd(frame, activity);
        idle(1);
        assertEquals(1, frame.getChildCount());
        assertNotSame(first, frame.getChildAt(0));
        assertTrue(logged("AppLovin native ad destroyed"));
    }

    @Test
    public void houseAdsDialogShowsOnceItsAdLoads() {
        // No dialog exists right after loadAds, and one is showing after a second, so showing
        // waits for the ad load.
        new HouseAdsUtils().loadAds(activity);
        assertNull(ShadowDialog.getLatestDialog());
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeScreenBindsTheAppodealAdAndShowsTheHouseCard() {
        // The first ad queued has rating 0 and no age label, which the screen shows as an
        // invisible rating bar and a hidden age text.
        Appodeal.nativeAds.add(new NativeAd("Siren app", "Sounds", 0f, "Install", null));
        NativeAdsTest screen = Robolectric.buildActivity(NativeAdsTest.class).setup().get();
        // Before the looper runs, the house card is still gone; one second later the native item,
        // title and house card are all visible.
        assertEquals(View.GONE, screen.findViewById(R.id.nativeAdsHouse).getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_item).getVisibility());
        assertEquals("Siren app", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rb_rating).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_age_restriction).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativeAdsHouse).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adLayout).getVisibility());

        // A second ad with rating 4 and "18+" checks the other branch: the rating is set and the
        // age label shows its text.
        Appodeal.nativeAds.add(new NativeAd("Siren app", "Sounds", 4f, "Install", "18+"));
        screen = Robolectric.buildActivity(NativeAdsTest.class).setup().get();
        idle(1);
        assertEquals(4f, ((RatingBar) screen.findViewById(R.id.rb_rating)).getRating(), 0.01f);
        TextView age = screen.findViewById(R.id.tv_age_restriction);
        assertEquals(View.VISIBLE, age.getVisibility());
        assertEquals("18+", age.getText().toString());
    }
}
