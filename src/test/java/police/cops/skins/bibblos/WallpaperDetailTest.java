/*
 * Opens Pol_WallpaperDetail on the list and ad settings WallpaperApp stored at start. It checks
 * paging, the first-start hint, back, share, fonts, the swipe-counted interstitial and the
 * rewarded gate. Its static helpers are shared with the other test classes: open picks the start
 * position, item finds a view on a bound page, settings edits the stored AdsController, and logged
 * searches the AdStandIn log.
 */
package police.cops.skins.bibblos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import police.cops.skins.bibblos.config.admob;
import police.cops.skins.bibblos.model.AdsController;

/** The wallpaper screen as the app starts it, with the shipped settings and wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {

    /**
     * Reuses the list already stored and changes only the start position. It then runs one second
     * of main-looper time so the first layout and posted work finish.
     */
    static Pol_WallpaperDetail open(int position) {
        Pol_WallpaperDetail.setData(Pol_WallpaperDetail.data, position);
        Pol_WallpaperDetail screen = Robolectric.buildActivity(Pol_WallpaperDetail.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Only bound pages have a holder; a position that is not laid out gives null and a
     * NullPointerException here.
     */
    static View item(Pol_WallpaperDetail screen, int position, int id) {
        RecyclerView pages = screen.findViewById(R.id.rv_image_detaails);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads, changes and saves back the whole object, so changes stack across calls within one
     * test. Settings must be stored first, or a null object reaches change.accept.
     */
    static void settings(Consumer<AdsController> change) {
        AdsController config = FastSave.getInstance().getObject(admob.KEY_ADS_CONFIG_NEW, AdsController.class);
        change.accept(config);
        FastSave.getInstance().saveObject(admob.KEY_ADS_CONFIG_NEW, config);
    }

    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("AdStandIn").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensOnTheShippedWallpapersAtTheGivenPosition() {
        Pol_WallpaperDetail screen = open(2);
        RecyclerView pages = screen.findViewById(R.id.rv_image_detaails);
        // The shipped list holds three wallpapers; position 2 is the last, titled "Night Shift".
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("Night Shift", ((TextView) item(screen, 2, R.id.wallstufftitle)).getText().toString());
    }

    @Test
    public void swipeHintShowsOnTheFirstStartOnly() {
        // The second open adds no toast, so the hint flag saved on the first start carries over to
        // later screens.
        open(0);
        assertEquals("Swipe left and right for more images", ShadowToast.getTextOfLatestToast());
        open(0);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }

    @Test
    public void backArrowClosesTheScreen() {
        Pol_WallpaperDetail screen = open(0);
        screen.findViewById(R.id.arrow_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsTheWallpaperLinkThroughAChooser() {
        Pol_WallpaperDetail screen = open(1);
        item(screen, 1, R.id.wallstuffshare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Pol_WallpaperDetail.data.get(1).wallURL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buttonsAndLabelsDrawWithTheBundledFont() {
        Pol_WallpaperDetail screen = open(0);
        for (int id : new int[]{R.id.download, R.id.wallstufftitle}) {
            Typeface font = ((TextView) item(screen, 0, id)).getTypeface();
            assertEquals("fonts/JosefinSans-Regular.ttf", shadowOf(font).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void interstitialComesOnTheSlideLimitthSettledSwipe() {
        // With SLIDE_COUNT started at 1, no interstitial may show after the first two swipes, one
        // must show after the third, and the counter ends at 0.
        Pol_WallpaperDetail.SLIDE_COUNT = 1;
        Pol_WallpaperDetail screen = open(0);
        RecyclerView pages = screen.findViewById(R.id.rv_image_detaails);
        for (int swipe = 1; swipe <= 3; swipe++) {
            assertFalse("an interstitial before swipe " + swipe, logged("AdMob interstitial shown"));
            // Each swipe scrolls one page width, stops, and idles a second so the settled-scroll
            // handling runs.
            pages.smoothScrollBy(pages.getWidth(), 0);
            pages.stopScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(logged("AdMob interstitial shown"));
        assertEquals(0, Pol_WallpaperDetail.SLIDE_COUNT);
    }

    @Test
    public void rewardedGateCountsDownThenAnAppLovinRewardResumesThePreview() {
        Pol_WallpaperDetail screen = open(0);
        // The first two taps lower rewardedLimitCounter to 2 then 1 and still start the preview.
        // The third resets it to 3 and starts nothing until the rewarded ad shows; after that, the
        // preview opens.
        for (int expected : new int[]{2, 1}) {
            item(screen, 0, R.id.preview).performClick();
            assertEquals(expected, screen.adsController.rewardedLimitCounter);
            assertNotNull(shadowOf(screen).getNextStartedActivity());
        }
        item(screen, 0, R.id.preview).performClick();
        assertEquals(3, screen.adsController.rewardedLimitCounter);
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("AppLovin rewarded shown: applovin-rewarded"));
        assertEquals(Pol_WallpaperPreview.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatedTapsRunTheActionWhenNoRewardedAdIsPreparedOrNoSettingsAreStored() {
        // Empty NetworkAds with a limit of 1 means no rewarded ad is prepared, so the tap must
        // open the preview directly; the same holds with no settings stored.
        settings(c -> {
            c.NetworkAds = "";
            c.rewardedLimitCounter = 1;
        });
        Pol_WallpaperDetail screen = open(0);
        item(screen, 0, R.id.preview).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());

        FastSave.getInstance().saveObject(admob.KEY_ADS_CONFIG_NEW, null);
        screen = open(0);
        item(screen, 0, R.id.preview).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unityRewardedPlaysTheConfiguredPlacementAndAFailedShowRunsTheActionAtOnce() {
        // With unity chosen and a limit of 1, the tap plays the configured placement and the
        // preview still opens. With a blank placement, nothing is logged and the action runs at
        // once.
        settings(c -> {
            c.rewarded_unity_or_applovin = "unity";
            c.rewardedLimitCounter = 1;
        });
        Pol_WallpaperDetail screen = open(0);
        item(screen, 0, R.id.preview).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("Unity ad shown: unity-rewarded"));
        assertNotNull(shadowOf(screen).getNextStartedActivity());

        ShadowLog.clear();
        settings(c -> c.unity_rewarded = "");
        screen = open(0);
        item(screen, 0, R.id.preview).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("AdStandIn").isEmpty());
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
