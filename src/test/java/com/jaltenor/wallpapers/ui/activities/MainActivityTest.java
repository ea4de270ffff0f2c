/*
 * Checks MainActivity as the app opens it. The tests cover the Application and the interstitial
 * singleton it sets up, the five category tiles inside the drawer with home checked, and the
 * footer banner. They also cover the storage-permission request with its outcomes and the exit
 * question on back. Each test builds a fresh activity with start and answers dialogs through tap.
 */
package com.jaltenor.wallpapers.ui.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.utils.App;
import com.jaltenor.wallpapers.utils.InterstitialAdsSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Same order as the activity requests them, because assertArrayEquals compares the arrays
     * position by position.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the button click posted to the main looper before the test checks
        // the result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheFiveTilesInTheDrawerWithHomeChecked() {
        MainActivity activity = start();

        assertTrue(activity.getApplication() instanceof App);
        assertNotNull(InterstitialAdsSingleton.getInstance().getFbAd());
        assertEquals(R.id.nav_home, activity.navigationView.getCheckedItem().getItemId());
        int[] tiles = {R.id.best, R.id.classy, R.id.landscape, R.id.random, R.id.unique};
        String[] words = {"Best", "Classy", "Landscape", "Random", "Unique"};
        for (int i = 0; i < tiles.length; i++) {
            // Child 0 of the drawer is the screen's content, so the tiles are looked up there and
            // not in the navigation view.
            LinearLayout tile = activity.drawer.getChildAt(0).findViewById(tiles[i]);
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
        assertTrue(((LinearLayout) activity.findViewById(R.id.footerAd)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void missingStorageIsAskedForAndOnlyADenialCloses() {
        MainActivity activity = start();
        // Robolectric grants no dangerous permissions by default, so start alone triggers the
        // request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // An empty results array, as when the request interaction is cancelled, must neither show
        // an alert nor finish the activity; a grant must not either.
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[0]);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // A denial shows the alert, but the activity only finishes once OK is tapped.
        assertTrue(alert.isShowing());
        assertFalse(activity.isFinishing());
        tap(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedStorageIsNotAskedForAgain() {
        // Granting before start means the activity finds both permissions and requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();

        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
        // The negative button only dismisses the question, and the activity keeps running.
        tap(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press builds a new dialog, which is why the latest one is fetched again.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
