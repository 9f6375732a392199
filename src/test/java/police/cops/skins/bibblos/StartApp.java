/*
 * Starts the image host, builds whichever activity the package's launch intent names, and lets its
 * posted work run for about two seconds. It then prints the activity's class, the wallpaper count
 * and the first visible page's name taken from Pol_WallpaperDetail.data. Finally it draws the
 * decor view into an ARGB_8888 bitmap and saves it as a PNG. Native graphics mode makes the draw
 * produce real pixels.
 */
package police.cops.skins.bibblos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import wallpaperhost.WallpaperHost;

/**
 * The README's start command (mvn test -Pstart): the app from its launcher intent, with the image
 * host serving; prints what the screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer host = WallpaperHost.start(8765);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launcher entry, so the test follows whatever activity
        // launches the app.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Forty rounds of looper idle plus a 50 ms sleep, about 2 s in all, let background image
        // loads post back before the screen is read.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView pages = activity.findViewById(R.id.rv_image_detaails);
        int shown = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + pages.getAdapter().getItemCount()
                + " wallpapers, on screen #" + shown + " \"" + Pol_WallpaperDetail.data.get(shown).wallName + "\"");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        host.stop(0);
    }
}
