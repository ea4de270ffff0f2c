/*
 * Shows one wallpaper category as a two-column grid and opens the full-screen viewer for a tapped
 * image. The category index arrives as the Data.LIST_POS extra and selects a row of
 * Data.wallpaperList. A tap hands the image position and that index to ShowImageActivity through
 * static Data fields rather than intent extras.
 */
package com.jaltenor.wallpapers.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.adapters.MainAdapter;
import com.jaltenor.wallpapers.utils.Data;

public class ImagesListActivity extends BaseActivity {

    /**
     * Category index taken from the intent; the -1 start is replaced in onCreate before any use.
     */
    int listPos = -1;
    LinearLayout bannerAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_images_list, null, false);
        // The screen's layout is inserted at index 0 of the base activity's drawer, ahead of the
        // views it already holds.
        drawer.addView(contentView, 0);

        setupBanner();
        // A missing extra falls back to 0, the first category.
        listPos = getIntent().getIntExtra(Data.LIST_POS, 0);

        RecyclerView recyclerView = findViewById(R.id.rvImagesList);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ImagesListActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The index must be a valid row of Data.wallpaperList; MainActivity only sends 0 to 4.
        int[] images = Data.wallpaperList[listPos];
        MainAdapter mainAdapter = new MainAdapter(images);
        recyclerView.setAdapter(mainAdapter);
        recyclerView.addOnItemTouchListener(new MainAdapter.RecyclerTouchListener(ImagesListActivity.this, recyclerView, new MainAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                showSticker(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void setupBanner() {
        bannerAdLayout = findViewById(R.id.footerAd);
        showFacebookBanner(bannerAdLayout);
    }

    private void showSticker(int position) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        startActivity(intent);
        // ShowImageActivity reads Data.imagePos and Data.listPos in its onCreate to pick the list
        // and the starting page.
        Data.imagePos = position;
        Data.listPos = listPos;
    }
}
