/*
 * Home screen offering five wallpaper categories and asking for storage access. Each category view
 * maps to a fixed index from 0 to 4, which is sent as the Data.LIST_POS extra to
 * ImagesListActivity; that activity uses it to pick a row of Data.wallpaperList. On Android 6.0
 * and later, a missing read or write storage permission triggers a runtime request. If the result
 * reports a denial, control passes to PermissionUtils.alertAndFinish. Back presses ask for
 * confirmation before the activity finishes.
 */
package com.jaltenor.wallpapers.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.utils.Data;
import com.jaltenor.wallpapers.utils.PermissionUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult checks to recognise the answer to this
     * activity's own request.
     */
    private static final int PERMISSION_REQUEST = 100;
    /**
     * Both storage permissions are requested together; this order fixes which entry of
     * grantResults belongs to which permission.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    LinearLayout bannerAdLayout, best, classy, landscape, random, unique;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_main, null, false);
        // The home layout goes in at index 0 of the base activity's drawer, and the Home item is
        // then marked as selected in its navigation menu.
        drawer.addView(contentView, 0);
        navigationView.setCheckedItem(R.id.nav_home);
        // init must run before listeners, because listeners uses the views that init looks up.
        init();
        listeners();
    }

    private void listeners() {
        best.setOnClickListener(this);
        classy.setOnClickListener(this);
        landscape.setOnClickListener(this);
        random.setOnClickListener(this);
        unique.setOnClickListener(this);
    }

    private void init() {
        checkPermissions();
        bannerAdLayout = findViewById(R.id.footerAd);
        showFacebookBanner(bannerAdLayout);
        best = findViewById(R.id.best);
        classy = findViewById(R.id.classy);
        landscape = findViewById(R.id.landscape);
        random = findViewById(R.id.random);
        unique = findViewById(R.id.unique);
    }

    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean read = PermissionUtils.readStorage(this);
            boolean write = PermissionUtils.writeStorage(this);
            // A single request covers both permissions when either one is missing.
            if (!write || !read) {
                requestPermissions(PERMISSIONS, PERMISSION_REQUEST);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST) {
            isPermissionGranted(grantResults);
        }
    }

    private void isPermissionGranted(int[] grantResults) {

        // An empty result array, which can happen when the request is interrupted, leaves the
        // activity as it is.
        if (grantResults.length > 0) {
            // Only the first result is inspected, which is the one for WRITE_EXTERNAL_STORAGE
            // given the order of PERMISSIONS.
            boolean accepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (accepted) {
                Log.e("PERMISSIONS: ", "Permission Accepted");
            } else {
                PermissionUtils.alertAndFinish(this);
            }
        }

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // Not cancelable, so only the two buttons close the dialog: Yes finishes the activity and
        // No just dismisses it.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> finish())
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a click from any view not listed below opens the first category.
        int position = 0;
        switch (v.getId()) {
            case R.id.best: {
                position = 0;
                break;
            }
            case R.id.classy: {
                position = 1;
                break;
            }
            case R.id.landscape: {
                position = 2;
                break;
            }
            case R.id.random: {
                position = 3;
                break;
            }
            case R.id.unique: {
                position = 4;
                break;
            }
        }

        Intent intent = new Intent(this, ImagesListActivity.class);
        // For example, tapping the landscape view sends 2, and the list screen then shows
        // Data.wallpaperList[2].
        intent.putExtra(Data.LIST_POS, position);
        startActivity(intent);
    }
}
