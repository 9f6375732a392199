package android.app.wallpaper;

/**
 * Android 16's class, absent from SDK 35, which Robolectric 4.18.1's ShadowWallpaperManager names in
 * its methods: without it WallpaperManager can't load under sdk=35. Tests only.
 */
public final class WallpaperDescription {
}
