/*
 * Taps the download, preview and set-wallpaper buttons on pages of the wallpaper screen opened
 * through WallpaperDetailTest.open, with a WallpaperHost running for the whole of each test. Work
 * on background threads is waited for by await, which alternates advancing the main looper with
 * short real sleeps. Results are read from toasts, text under the decor view, the saved file,
 * broadcasts, started intents and the WallpaperManager shadow.
 */
package police.cops.skins.bibblos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static police.cops.skins.bibblos.WallpaperDetailTest.item;
import static police.cops.skins.bibblos.WallpaperDetailTest.open;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperhost.WallpaperHost;

/** Download, preview and set as wallpaper from an item's buttons, with the image host serving. */
@RunWith(RobolectricTestRunner.class)
public class ItemActionsTest {
    /**
     * Started before and stopped after each test, so no two tests share one host.
     */
    private HttpServer host;
    /**
     * The file a finished download of the first wallpaper is expected to produce, under the
     * external storage directory.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Police Skins/police_1.png");

    @Before
    public void serve() throws Exception {
        host = WallpaperHost.start(8765);
    }

    @After
    public void stop() {
        host.stop(0);
    }

    /**
     * Grants both storage permissions to the application so the download gets past its permission
     * check.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 100 rounds of 100 ms looper time plus 50 ms real sleep, about 5 s of wall clock,
     * so off-thread work can post its result back. It returns the final check, so a timeout gives
     * false rather than throwing.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text, which finds the
     * download messages without a reference to the view that shows them.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void downloadSavesTheServedImageAndOffersToOpenIt() throws Exception {
        grantStorage();
        Pol_WallpaperDetail screen = open(0);
        item(screen, 0, R.id.download).performClick();
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        View root = screen.getWindow().getDecorView();
        assertTrue(await(() -> shows(root, "Download Finished")));
        assertTrue(shows(root, "Open"));
        // The saved bytes must equal the served stub file, so any re-encoding on save fails this
        // check.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/wallpapers/police_1.png")), Files.readAllBytes(saved.toPath()));
        // The first broadcast must be the media scanner request for the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void downloadNeedsANetworkAndTheStoragePermission() throws Exception {
        grantStorage();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the download stops with a toast before asking for storage.
        shadowOf(network).setActiveNetworkInfo(null);
        Pol_WallpaperDetail screen = open(0);
        item(screen, 0, R.id.download).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // With write permission denied, the click requests it instead. The short sleep gives any
        // stray download time to write, and the file must still be absent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = open(0);
        item(screen, 0, R.id.download).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        Thread.sleep(300);
        assertFalse(saved.exists());
    }

    @Test
    public void previewAfterASwipeShowsTheTappedWallpaper() {
        // Scrolls and idles so page 1's holder exists. The preview intent must carry position 1,
        // the page tapped, and must be able to build a preview activity.
        Pol_WallpaperDetail screen = open(0);
        ((RecyclerView) screen.findViewById(R.id.rv_image_detaails)).scrollToPosition(1);
        shadowOf(getMainLooper()).idle();
        item(screen, 1, R.id.preview).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("position", -1));
        assertNotNull(Robolectric.buildActivity(Pol_WallpaperPreview.class, preview).setup().get().findViewById(R.id.preview_image));
    }

    @Test
    public void setAsWallpaperPutsTheBitmapOnTheChosenScreen() throws Exception {
        Pol_WallpaperDetail screen = open(0);
        item(screen, 0, R.id.setwallpaper).performClick();
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is "Lock screen", so only the lock flag may hold a bitmap afterwards.
        shadowOf(dialog).clickOnItem(1);
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(null, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
