/*
 * Shows 50 drawable ids in a two-column grid and opens the full-image screen on a tap.
 * onCreateView wires stickersBest into the grid and registers a touch listener whose tap callback
 * hands the position to showSticker. showSticker launches ShowImageActivity and writes the
 * position, the label "Best" and list index 0 into static Data fields that the other category
 * fragments also write.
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

public class FragmentBest extends Fragment {
public static int[] stickersBest = {R.drawable.wall51,
        R.drawable.wall52, R.drawable.wall53, R.drawable.wall54,
        R.drawable.wall55, R.drawable.wall56, R.drawable.wall57, R.drawable.wall58,
        R.drawable.wall59, R.drawable.wall60, R.drawable.wall61, R.drawable.wall62,
        R.drawable.wall63, R.drawable.wall64, R.drawable.wall65, R.drawable.wall66, R.drawable.wall67,
        R.drawable.wall68, R.drawable.wall69, R.drawable.wall70, R.drawable.wall71,
        R.drawable.wall72, R.drawable.wall73, R.drawable.wall74, R.drawable.wall75,
        R.drawable.wall76, R.drawable.wall77, R.drawable.wall78, R.drawable.wall79,
        R.drawable.wall80, R.drawable.wall81, R.drawable.wall82, R.drawable.wall83,
        R.drawable.wall84, R.drawable.wall85, R.drawable.wall86, R.drawable.wall87,
        R.drawable.wall88, R.drawable.wall89, R.drawable.wall90, R.drawable.wall91,
        R.drawable.wall92, R.drawable.wall93, R.drawable.wall94, R.drawable.wall95,
        R.drawable.wall96, R.drawable.wall97, R.drawable.wall98, R.drawable.wall99,
        R.drawable.wall100};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment host attaches the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.layout_fragment_best, viewGroup, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewF1);
        recyclerView.setHasFixedSize(true);
        // Cells fill row by row, so the cell at row r, column c is position 2r + c; the right cell
        // of the second row is position 3.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MainAdapter adapter = new MainAdapter(stickersBest);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MainAdapter.RecyclerTouchListener(getActivity(), recyclerView, new MainAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                showSticker(position);
            }

            // Long presses reach the listener but do nothing.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return rootView;
    }

    private void showSticker(int pos) {
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        startActivity(intent);
        // These static fields are written after startActivity returns. The launch is only queued,
        // and this runs on the main thread, so they are set before the new activity's callbacks
        // run there.
        Data.imagePos = pos;
        Data.name = "Best";
        Data.listPos = 0;
    }

}
