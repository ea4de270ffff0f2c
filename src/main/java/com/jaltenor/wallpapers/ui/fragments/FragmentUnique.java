/*
 * Shows 40 drawable ids in a two-column grid and opens the full-image screen on a tap.
 * onCreateView builds the grid over stickersUnique and registers a touch listener that forwards
 * taps to showSticker. showSticker launches ShowImageActivity and records the tapped position, the
 * label "Unique" and list index 4 in static Data fields shared with the other category fragments.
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

public class FragmentUnique extends Fragment {

   /**
    * The 40 ids wall151 through wall190, static and in grid order, shared by every instance.
    */
   public static int[] stickersUnique = {R.drawable.wall151,
            R.drawable.wall152, R.drawable.wall153, R.drawable.wall154,
            R.drawable.wall155, R.drawable.wall156, R.drawable.wall157,
            R.drawable.wall158, R.drawable.wall159, R.drawable.wall160,
            R.drawable.wall161, R.drawable.wall162, R.drawable.wall163,
            R.drawable.wall164, R.drawable.wall165, R.drawable.wall166,
            R.drawable.wall167, R.drawable.wall168, R.drawable.wall169,
            R.drawable.wall170, R.drawable.wall171, R.drawable.wall172,
            R.drawable.wall173, R.drawable.wall174, R.drawable.wall175,
            R.drawable.wall176, R.drawable.wall177, R.drawable.wall178,
            R.drawable.wall179, R.drawable.wall180, R.drawable.wall181,
            R.drawable.wall182, R.drawable.wall183, R.drawable.wall184,
            R.drawable.wall185, R.drawable.wall186, R.drawable.wall187,
            R.drawable.wall188, R.drawable.wall189, R.drawable.wall190};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // Inflated without attaching; the fragment host places the returned view in the container.
        View rootView = layoutInflater.inflate(R.layout.layout_fragment_unique, viewGroup, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewF1);
        recyclerView.setHasFixedSize(true);
        // Positions run row by row across two columns, so the right cell of the first row is
        // position 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MainAdapter adapter = new MainAdapter(stickersUnique);
        recyclerView.setAdapter(adapter);
        // Only taps lead anywhere, since onLongClick below is empty; the listener receives the
        // application context, not the activity.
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
        startActivity(intent);
        // Set after startActivity, yet before the new activity runs on the main thread, since this
        // method finishes first.
        Data.imagePos = pos;
        Data.name = "Unique";
        Data.listPos = 4;
    }

}
