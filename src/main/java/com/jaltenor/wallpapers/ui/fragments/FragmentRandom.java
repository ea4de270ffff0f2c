/*
 * Shows the 50 drawable ids wall101 to wall150 in a two-column grid and opens the full-image
 * screen on a tap. onCreateView sets up the grid around stickersRandom and a touch listener whose
 * tap callback calls showSticker. showSticker starts ShowImageActivity and stores the position,
 * the label "Random" and list index 3 in static Data fields that every category fragment writes.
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

public class FragmentRandom extends Fragment {
    /**
     * Static and in display order; one array serves every instance of this fragment.
     */
    public static int[] stickersRandom = {R.drawable.wall101,
            R.drawable.wall102, R.drawable.wall103, R.drawable.wall104,
            R.drawable.wall105, R.drawable.wall106, R.drawable.wall107, R.drawable.wall108,
            R.drawable.wall109, R.drawable.wall110, R.drawable.wall111, R.drawable.wall112,
            R.drawable.wall113, R.drawable.wall114, R.drawable.wall115, R.drawable.wall116, R.drawable.wall117,
            R.drawable.wall118, R.drawable.wall119, R.drawable.wall120, R.drawable.wall121,
            R.drawable.wall122, R.drawable.wall123, R.drawable.wall124, R.drawable.wall125,
            R.drawable.wall126, R.drawable.wall127, R.drawable.wall128, R.drawable.wall129,
            R.drawable.wall130, R.drawable.wall131, R.drawable.wall132, R.drawable.wall133,
            R.drawable.wall134, R.drawable.wall135, R.drawable.wall136, R.drawable.wall137,
            R.drawable.wall138, R.drawable.wall139, R.drawable.wall140, R.drawable.wall141,
            R.drawable.wall142, R.drawable.wall143, R.drawable.wall144, R.drawable.wall145, R.drawable.wall146,
            R.drawable.wall147, R.drawable.wall148, R.drawable.wall149, R.drawable.wall150};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false; the fragment host attaches the returned view, and attaching it
        // here as well would give it a second parent.
        View rootView = layoutInflater.inflate(R.layout.layout_fragment_random, viewGroup, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewF1);
        // The grid's size does not change with its contents, so RecyclerView may skip relayout
        // when items change.
        recyclerView.setHasFixedSize(true);
        // Rows of two cells: tapping the left cell of the fourth row gives position 6, since 2 × 3
        // + 0 = 6.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MainAdapter mainAdapter = new MainAdapter(stickersRandom);
        recyclerView.setAdapter(mainAdapter);
        // The listener is built with the application context; getActivity() is usable here because
        // onCreateView runs while the fragment is attached.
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
        // Fields written here are overwritten by the next tap in any category fragment; the label
        // and index 3 tell this list apart from the others.
        Data.imagePos = pos;
        Data.name = "Random";
        Data.listPos = 3;
    }

}
