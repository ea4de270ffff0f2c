/*
 * Checks the drawer contract that every screen inherits from BaseActivity. The navigation view
 * sits directly in the drawer, the home item starts MainActivity from any screen, and each screen
 * puts a Facebook banner into its own container.
 */
package com.jaltenor.wallpapers.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;

import com.facebook.ads.AdView;
import com.jaltenor.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Order matters: the containers array in the banner test is matched to this list by index.
     */
    private static final List<Class<? extends BaseActivity>> SCREENS =
            Arrays.asList(MainActivity.class, ImagesListActivity.class, ShowImageActivity.class);

    @Test
    public void everyScreenSitsInTheDrawerWhoseHomeLeadsToMain() {
        for (Class<? extends BaseActivity> screen : SCREENS) {
            BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
            assertSame(activity.drawer, activity.navigationView.getParent());
            // The drawer is opened first, as a user would open it, before the menu item is
            // invoked.
            activity.drawer.openDrawer(GravityCompat.START);

            // performIdentifierAction runs the listener set in BaseActivity.onCreate, which starts
            // MainActivity.
            activity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);

            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyScreenPutsABannerIntoItsContainer() {
        int[] containers = {R.id.footerAd, R.id.footerAd, R.id.ad_container};
        for (int i = 0; i < containers.length; i++) {
            BaseActivity activity = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
            LinearLayout container = activity.findViewById(containers[i]);
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }
}
