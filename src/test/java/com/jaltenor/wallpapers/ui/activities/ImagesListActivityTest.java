/*
 * Checks the screen that lists one row of wallpapers. openTile goes the way a user does: it clicks
 * a category tile on MainActivity, takes the intent that tile starts, and launches
 * ImagesListActivity with it. tapCell is shared with the fragment tests. It sends raw touch events
 * instead of calling performClick, so the tap reaches the grid through RecyclerView's own touch
 * handling.
 */
package com.jaltenor.wallpapers.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.utils.Data;
import com.jaltenor.wallpapers.utils.RoundedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesListActivityTest {

    /** Taps a grid cell as a finger would: a down and an up on the RecyclerView. */
    public static void tapCell(RecyclerView grid, int position) {
        // Idling first lets the grid lay out; before that, findViewByPosition has no view for the
        // position and the next line would fail.
        shadowOf(getMainLooper()).idle();
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // The cell's centre in the grid's coordinates, because the events are sent to the grid,
        // not to the cell.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Uses the same downTime as the down event, 50 ms later, so both events form one short
        // gesture that reads as a tap rather than a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static ImagesListActivity openTile(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ImagesListActivity.class, opened).setup().get();
    }

    @Test
    public void aTileOpensItsRowInATwoColumnGridOfRoundedCells() {
        ImagesListActivity list = openTile(R.id.landscape);
        RecyclerView grid = list.findViewById(R.id.rvImagesList);
        shadowOf(getMainLooper()).idle();

        // 33 matches the length of the landscape row in Data.
        assertEquals(33, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View cell = grid.getChildAt(0);
        assertTrue(cell instanceof RoundedView);
        Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(drawn));
        // A corner pixel is transparent and the centre is opaque, which shows that the cell clips
        // its drawing to rounded corners.
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(255, Color.alpha(drawn.getPixel(cell.getWidth() / 2, cell.getHeight() / 2)));
    }

    @Test
    public void aTapOnACellOpensTheViewerOnThatImageOfThatRow() {
        ImagesListActivity list = openTile(R.id.unique);

        tapCell(list.findViewById(R.id.rvImagesList), 3);

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), opened.getComponent().getClassName());
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, opened).setup().get();
        assertArrayEquals(Data.stickersUnique, viewer.imagesList);
        assertEquals(3, viewer.pager.getCurrentItem());
    }
}
