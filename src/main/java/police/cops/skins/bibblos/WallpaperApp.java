/*
 * Runs once at process start: it sets up both preference stores, then reads two bundled JSON
 * assets with Gson. The ad settings object is stored under admob.KEY_ADS_CONFIG_NEW for later
 * readers. The grouped wallpaper list is flattened into one DataUrl per wallpaper and handed to
 * Pol_WallpaperDetail at position 0.
 */
package police.cops.skins.bibblos;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import police.cops.skins.bibblos.config.admob;
import police.cops.skins.bibblos.custom.SharedPref;
import police.cops.skins.bibblos.func.DataUrl;
import police.cops.skins.bibblos.model.AdsController;
import police.cops.skins.bibblos.model.TempBean;

/**
 * Saves the shipped ad settings (assets/ads_config.json) and hands the shipped wallpaper list
 * (assets/wallpapers.json) to the wallpaper screen.
 */
public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // FastSave must be initialised here, because saveObject below calls FastSave.getInstance.
        FastSave.init(this);
        SharedPref.init(this);
        Gson gson = new Gson();
        // try-with-resources closes both readers. A missing or unreadable asset raises
        // IOException, which is rethrown so the app stops at start rather than running without
        // settings or wallpapers.
        try (Reader config = new InputStreamReader(getAssets().open("ads_config.json"));
             Reader walls = new InputStreamReader(getAssets().open("wallpapers.json"))) {
            FastSave.getInstance().saveObject(admob.KEY_ADS_CONFIG_NEW, gson.fromJson(config, AdsController.class));
            List<TempBean> groups = gson.fromJson(walls, new TypeToken<List<TempBean>>() {
            }.getType());
            List<DataUrl> list = new ArrayList<>();
            for (TempBean group : groups) {
                // Each wallpaper copies its group's fields, so a group of three wallpapers yields
                // three DataUrl entries, each with goupCollectionSize 3.
                for (TempBean.wallpapers w : group.wallpapers) {
                    DataUrl d = new DataUrl();
                    d.grouName = group.group_name;
                    // Integer.parseInt throws NumberFormatException on a non-numeric index, and
                    // this is not caught here.
                    d.grouIndex = Integer.parseInt(group.group_index);
                    d.grouWallUrl = group.group_icon;
                    d.goupCollectionSize = group.wallpapers.size();
                    d.wallName = w.wallpaper_name;
                    d.wallIndex = Integer.parseInt(w.wallpaper_index);
                    d.wallSite = w.wallpaper_site_name;
                    d.wallSiteUrl = w.wallpaper_site_url;
                    d.wallURL = w.wallpaper_url;
                    list.add(d);
                }
            }
            Pol_WallpaperDetail.setData(list, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
