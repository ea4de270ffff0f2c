/*
 * Shows 33 drawable ids in a two-column grid and opens the full-image screen when one is tapped.
 * onCreateView builds the grid from stickersLandscape and attaches a touch listener that forwards
 * taps to showSticker. showSticker starts ShowImageActivity and records the tapped position, the
 * label "Land" and list index 2 in static Data fields shared with the other category fragments.
 */
package com.jaltenor.wallpapers.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.adapters.MainAdapter;
import com.jaltenor.wallpapers.ui.activities.ShowImageActivity;
import com.jaltenor.wallpapers.utils.Data;

public class FragmentLandscape extends Fragment {
    /**
     * The 33 ids wall191 through wall223, in grid order; static, so all instances share this one
     * array.
     */
    public static int[] stickersLandscape = {R.drawable.wall191,
            R.drawable.wall192, R.drawable.wall193, R.drawable.wall194,
            R.drawable.wall195, R.drawable.wall196, R.drawable.wall197,
            R.drawable.wall198, R.drawable.wall199, R.drawable.wall200,
            R.drawable.wall201, R.drawable.wall202, R.drawable.wall203,
            R.drawable.wall204, R.drawable.wall205, R.drawable.wall206,
            R.drawable.wall207, R.drawable.wall208, R.drawable.wall209,
            R.drawable.wall210, R.drawable.wall211, R.drawable.wall212,
            R.drawable.wall213, R.drawable.wall214, R.drawable.wall215,
            R.drawable.wall216, R.drawable.wall217, R.drawable.wall218,
            R.drawable.wall219, R.drawable.wall220, R.drawable.wall221,
            R.drawable.wall222, R.drawable.wall223};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // Inflated unattached, since the fragment host adds the returned view to the container
        // itself.
        View rootView = layoutInflater.inflate(R.layout.layout_fragment_landscape, viewGroup, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewF1);
        recyclerView.setHasFixedSize(true);
        // Two columns: position 5 falls in the third row, right column, because 5 = 2 × 2 + 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MainAdapter adapter = new MainAdapter(stickersLandscape);
        recyclerView.setAdapter(adapter);
        // A tap calls showSticker; the empty onLongClick leaves long presses without effect.
        recyclerView.addOnItemTouchListener(new MainAdapter.RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new MainAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                showSticker(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return rootView;
    }

    private void showSticker(int pos) {
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        // Data is written after the launch call, but on the main thread before the new activity
        // can run, because startActivity only queues it.
        startActivity(intent);
        Data.imagePos = pos;
        Data.name = "Land";
        Data.listPos = 2;
    }
}
