/*
 * Checks the wallpaper table in Data: each of its five rows must have the expected number of
 * resource ids, and no id may appear twice within a row.
 */
package com.jaltenor.wallpapers.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void rowsHaveTheirLengthsAndNoImageTwice() {
        int[] lengths = {50, 50, 33, 50, 40};
        for (int row = 0; row < lengths.length; row++) {
            int[] images = Data.wallpaperList[row];
            assertEquals(lengths[row], images.length);
            // The distinct count equals the length only when no id repeats.
            assertEquals("row " + row, images.length, Arrays.stream(images).distinct().count());
        }
    }
}
