/*
 * Hosts every screen in a navigation drawer. onCreate inflates the shared layout, looks up the
 * drawer and its navigation view, and wires the drawer menu so that the home item returns to
 * MainActivity and any choice closes the drawer. Subclasses call super.onCreate first, since both
 * fields stay null until it runs, and may pass a container of their own to showFacebookBanner.
 */
package com.jaltenor.wallpapers.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.jaltenor.wallpapers.R;

/**
 * Every screen sits in this drawer. Subclasses add their content to drawer at index 0.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Package-private so the tests in this package can reach the drawer and its menu directly.
     */
    DrawerLayout drawer;
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_home) {
                // Back to the home screen that is already open, rather than a new one on top.
                startActivity(new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
            // Runs for every item, home or not, so the drawer is closed after any choice.
            drawer.closeDrawers();
            return true;
        });
    }

    protected void showFacebookBanner(LinearLayout container) {
        AdView adView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
