package com.jaltenor.wallpapers.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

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

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    /** An interstitial that counts how often it is shown, loaded or not as the test says. */
    static class CountingAd extends InterstitialAd {
        boolean loaded;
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
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        shadowOf(getMainLooper()).idle();
        assertEquals(6, pager.getCurrentItem());

        click(viewer, R.id.next);
        assertEquals(7, pager.getCurrentItem());
        click(viewer, R.id.previous);
        click(viewer, R.id.previous);
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        ShowImageActivity viewer = open(2, 0);

        click(viewer, R.id.previous);
        assertEquals(32, viewer.pager.getCurrentItem());
        click(viewer, R.id.next);
        assertEquals(0, viewer.pager.getCurrentItem());
    }

    @Test
    public void everyPageChangeShowsTheInterstitialOnlyWhenLoaded() throws Exception {
        Field field = InterstitialAdsSingleton.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAdsSingleton ads = InterstitialAdsSingleton.getInstance();
        Object appWide = field.get(ads);
        CountingAd ad = new CountingAd(RuntimeEnvironment.getApplication());
        field.set(ads, ad);
        try {
            ad.loaded = true;
            ShowImageActivity viewer = open(0, 4);
            assertEquals(0, ad.shown);
            click(viewer, R.id.next);
            click(viewer, R.id.previous);
            assertEquals(2, ad.shown);

            ad.loaded = false;
            click(viewer, R.id.next);
            assertEquals(2, ad.shown);
        } finally {
            field.set(ads, appWide);
        }
    }
}
