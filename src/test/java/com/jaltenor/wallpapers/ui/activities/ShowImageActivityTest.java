/*
 * Checks the full-screen viewer. Each test picks a row and an image through Data's static listPos
 * and imagePos before building the activity. It then drives the pager, the next and previous
 * buttons, the set-wallpaper dialog and share, idling the main looper after every click. Saved
 * files are compared with the drawable they came from. While the ad test runs, the app's shared
 * interstitial is swapped through reflection for one that counts its calls.
 */
package com.jaltenor.wallpapers.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.utils.Data;
import com.jaltenor.wallpapers.utils.InterstitialAdsSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowImageActivityTest {

    /** An interstitial that counts how often it is shown, loaded or not as the test says. */
    static class CountingAd extends InterstitialAd {
        /**
         * Set by the test to decide what isAdLoaded answers.
         */
        boolean loaded;
        /**
         * Incremented by show; nothing is actually displayed.
         */
        int shown;

        CountingAd(Context context) {
            super(context, "test");
        }

        @Override
        public boolean isAdLoaded() {
            return loaded;
        }

        @Override
        public boolean show() {
            shown++;
            return true;
        }
    }

    /**
     * The viewer reads Data.listPos and Data.imagePos when it is created, so both must be set
     * before the build; they are static and stay set for later tests.
     */
    private static ShowImageActivity open(int row, int image) {
        Data.listPos = row;
        Data.imagePos = image;
        return Robolectric.buildActivity(ShowImageActivity.class).setup().get();
    }

    private static void click(ShowImageActivity viewer, int button) {
        viewer.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void thePagerSwipesAndNextAndPreviousStep() {
        ShowImageActivity viewer = open(2, 5);
        ViewPager pager = viewer.pager;

        pager.beginFakeDrag();
        // A drag of 70% of the page width to the left moves one page forward, so page 5 becomes 6.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        shadowOf(getMainLooper()).idle();
        assertEquals(6, pager.getCurrentItem());

        click(viewer, R.id.next);
        assertEquals(7, pager.getCurrentItem());
        click(viewer, R.id.previous);
        // From page 7, two clicks on previous go back to 5.
        click(viewer, R.id.previous);
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        ShowImageActivity viewer = open(2, 0);

        click(viewer, R.id.previous);
        // Row 2 has 33 images, so previous from index 0 wraps to 32 and next from 32 wraps back to
        // 0.
        assertEquals(32, viewer.pager.getCurrentItem());
        click(viewer, R.id.next);
        assertEquals(0, viewer.pager.getCurrentItem());
    }

    @Test
    public void everyPageChangeShowsTheInterstitialOnlyWhenLoaded() throws Exception {
        // The singleton's private field is replaced so the viewer's calls land on CountingAd; the
        // finally block puts the app's ad back for the other tests.
        Field field = InterstitialAdsSingleton.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAdsSingleton ads = InterstitialAdsSingleton.getInstance();
        Object appWide = field.get(ads);
        CountingAd ad = new CountingAd(RuntimeEnvironment.getApplication());
        field.set(ads, ad);
        try {
            ad.loaded = true;
            ShowImageActivity viewer = open(0, 4);
            // Opening the viewer alone doesn't show the ad; only page changes do, with one show
            // each.
            assertEquals(0, ad.shown);
            click(viewer, R.id.next);
            click(viewer, R.id.previous);
            assertEquals(2, ad.shown);

            ad.loaded = false;
            click(viewer, R.id.next);
            // With no ad loaded, the page still changes but show is not called.
            assertEquals(2, ad.shown);
        } finally {
            field.set(ads, appWide);
        }
    }

    /** Opens the set-wallpaper dialog and taps one of its views. */
    private static void tapInDialog(ShowImageActivity viewer, int option) {
        click(viewer, R.id.setWallpaper);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int current(ShowImageActivity viewer) {
        return viewer.imagesList[viewer.pager.getCurrentItem()];
    }

    private static void assertHoldsCurrentImage(ShowImageActivity viewer, File png) throws Exception {
        Bitmap expected = ((BitmapDrawable) ContextCompat.getDrawable(viewer, current(viewer))).getBitmap();
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(expected.getWidth(), saved.getWidth());
        // Width and one sample pixel are compared; the pixel at (45, 80) requires images at least
        // 46 pixels wide and 81 high.
        assertEquals(expected.getPixel(45, 80), saved.getPixel(45, 80));
    }

    @Test
    public void downloadSavesTheCurrentImageUnderPicturesAndHasItScanned() throws Exception {
        ShowImageActivity viewer = open(1, 7);
        tapInDialog(viewer, R.id.tv_download);

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Expects Pictures to hold exactly one file, the download, so the folder must be empty
        // before the tap.
        assertEquals(1, saved.length);
        assertHoldsCurrentImage(viewer, saved[0]);
        // The saved path must also have been passed to MediaScannerConnection.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDownloadThatCannotBeWrittenIsNotReportedAsDone() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Pictures becomes a folder where no file can be made, not even by root.
        assertTrue(pictures.delete());
        Files.createSymbolicLink(pictures.toPath(), new File("/proc").toPath());
        tapInDialog(open(1, 7), R.id.tv_download);
        // The failed write must end in the error toast, never the success one.
        assertEquals("An Error Occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaperAndSetOnLockScreenSetTheImageShown() {
        ShowImageActivity viewer = open(1, 7);
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        int home = current(viewer);
        tapInDialog(viewer, R.id.tv_set_wallpaper);
        assertTrue(wallpapers.hasResourceWallpaper(home));
        assertEquals("Wallpaper Changed Successfully", ShadowToast.getTextOfLatestToast());

        click(viewer, R.id.next);
        int lock = current(viewer);
        tapInDialog(viewer, R.id.tv_set_lock);
        assertTrue(wallpapers.hasResourceWallpaper(lock));
        // Setting the lock screen leaves the home wallpaper in place, so both resource ids stay
        // set.
        assertTrue(wallpapers.hasResourceWallpaper(home));
        assertEquals("Lock screen wallpaper Changed Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCancelIconClosesTheDialog() {
        tapInDialog(open(1, 7), R.id.d_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOffersTheCurrentImageThroughTheFileProvider() throws Exception {
        ShowImageActivity viewer = open(3, 9);
        click(viewer, R.id.shareWallpaper);

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the image is that
        // intent's EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jaltenor.wallpapers.provider", image.getAuthority());
        assertEquals("image.png", image.getLastPathSegment());
        // The URI only names image.png; the bytes checked come from the file of that name in
        // Data.getCachePath.
        assertHoldsCurrentImage(viewer, new File(Data.getCachePath(viewer), "image.png"));
    }
}
