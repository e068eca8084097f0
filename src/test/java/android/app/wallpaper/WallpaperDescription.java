/*
 * Empty class that only lets Robolectric's WallpaperManager shadow load: the shadow names
 * android.app.wallpaper.WallpaperDescription, which android-all 15 lacks.
 */
package android.app.wallpaper;

/**
 * Being test source, it is on the test classpath only, never in the app.
 */
public final class WallpaperDescription {
}
