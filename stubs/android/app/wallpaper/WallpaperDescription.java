package android.app.wallpaper;

/**
 * Host shim for the tests, not app code: Robolectric 4.18.1's WallpaperManager shadow names this
 * API 36 class, which the SDK 35 jar lacks, so WallpaperManager can't load without it.
 */
public final class WallpaperDescription {
}
