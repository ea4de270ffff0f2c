/*
 * Checks the five category fragments, each hosted on a MainActivity, and the plain FragmentBase.
 * For each category, the test compares the grid's item count with that fragment's static array and
 * checks for two columns. It then taps the fourth cell and builds ShowImageActivity from the
 * intent the host received, expecting the same array and page 3.
 */
package com.jaltenor.wallpapers.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.ui.fragments.FragmentBase;
import com.jaltenor.wallpapers.ui.fragments.FragmentBest;
import com.jaltenor.wallpapers.ui.fragments.FragmentClassy;
import com.jaltenor.wallpapers.ui.fragments.FragmentLandscape;
import com.jaltenor.wallpapers.ui.fragments.FragmentRandom;
import com.jaltenor.wallpapers.ui.fragments.FragmentUnique;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentsTest {

    /**
     * commitNow adds the fragment synchronously, so getView is ready as soon as this returns; the
     * fragment goes into the activity's content frame.
     */
    private static MainActivity host(Fragment fragment) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void eachFragmentShowsItsOwnListAndATapOpensTheViewerOnIt() {
        Fragment[] fragments = {new FragmentBest(), new FragmentClassy(), new FragmentLandscape(), new FragmentRandom(), new FragmentUnique()};
        // Parallel to fragments: entry i is the array that fragment i is expected to show.
        int[][] lists = {FragmentBest.stickersBest, FragmentClassy.classyList, FragmentLandscape.stickersLandscape,
                FragmentRandom.stickersRandom, FragmentUnique.stickersUnique};
        for (int i = 0; i < fragments.length; i++) {
            MainActivity host = host(fragments[i]);
            RecyclerView grid = fragments[i].getView().findViewById(R.id.recyclerviewF1);
            assertEquals(lists[i].length, grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

            ImagesListActivityTest.tapCell(grid, 3);

            // The fragment starts the viewer through its host, so the intent is recorded on the
            // MainActivity shadow.
            Intent opened = shadowOf(host).getNextStartedActivity();
            ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, opened).setup().get();
            assertArrayEquals("fragment " + i, lists[i], viewer.imagesList);
            // Tapping position 3 leads to page 3, because the index is passed on unchanged.
            assertEquals(3, viewer.pager.getCurrentItem());
        }
    }

    @Test
    public void fragmentBaseShowsItsPlainLayout() {
        Fragment base = new FragmentBase();
        host(base);
        assertTrue(base.getView() instanceof FrameLayout);
    }
}
