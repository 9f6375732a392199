/*
 * Reads the position extra and looks that item up in the static Pol_WallpaperDetail.data list.
 * Glide then loads its URL into the full-screen preview image.
 */
package police.cops.skins.bibblos;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen view of the wallpaper at the "position" extra of Pol_WallpaperDetail.data.
 */
public class Pol_WallpaperPreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pol_activity_wallpaper_preview);
        // A missing extra falls back to 0, the first wallpaper.
        int position = getIntent().getIntExtra("position", 0);
        ImageView image = findViewById(R.id.preview_image);
        GlideApp.with(this).load(Pol_WallpaperDetail.data.get(position).wallURL).into(image);
    }
}
