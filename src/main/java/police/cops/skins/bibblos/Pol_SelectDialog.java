/*
 * Shows a three-item list dialog and uses the chosen index to pick the matching WallpaperManager
 * flags. It applies the held bitmap to those screens and reports the outcome in a Snackbar on the
 * view passed in.
 */
package police.cops.skins.bibblos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

/**
 * Asks where the bitmap goes (home screen, lock screen or both), sets it there and tells the user
 * on the item view.
 */
public class Pol_SelectDialog extends DialogFragment {
    /**
     * CHOICES and FLAGS are matched by index: item 2, "Both", maps to FLAG_SYSTEM | FLAG_LOCK.
     * Reordering one array without the other sets the wrong screen.
     */
    private static final String[] CHOICES = {"Home screen", "Lock screen", "Both"};
    private static final int[] FLAGS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
    private final Activity activity;
    private final Bitmap bitmap;
    private final View view;

    public Pol_SelectDialog(Activity activity, Bitmap bitmap, View view) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setTitle("Set wallpaper on")
                .setItems(CHOICES, (dialog, which) -> {
                    String message;
                    try {
                        // A null crop rectangle uses the whole bitmap, and FLAGS[which] picks the
                        // screens; for example, which = 1 gives FLAG_LOCK only.
                        WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, FLAGS[which]);
                        message = "Wallpaper set";
                    } catch (IOException e) {
                        message = "Could not set wallpaper";
                    }
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                })
                .create();
    }
}
