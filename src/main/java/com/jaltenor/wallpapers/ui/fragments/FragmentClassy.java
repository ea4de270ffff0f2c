/*
 * Shows the 50 drawable ids wall1 to wall50 in a two-column grid and opens the full-image screen
 * on a tap. onCreateView builds the grid around classyList, and the touch listener's tap callback
 * passes the position to showSticker. showSticker starts ShowImageActivity and records the
 * position, the label "Classy" and list index 1 in static Data fields that the other category
 * fragments overwrite in the same way.
 */
package com.jaltenor.wallpapers.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.adapters.MainAdapter;
import com.jaltenor.wallpapers.ui.activities.ShowImageActivity;
import com.jaltenor.wallpapers.utils.Data;

public class FragmentClassy extends Fragment {
    /**
     * The array is static, so every instance shares one array and it exists before any fragment is
     * created; its order is the grid order.
     */
    public static int[] classyList = {R.drawable.wall1, R.drawable.wall2,
            R.drawable.wall3, R.drawable.wall4, R.drawable.wall5, R.drawable.wall6, R.drawable.wall7,
            R.drawable.wall8, R.drawable.wall9, R.drawable.wall10, R.drawable.wall11,
            R.drawable.wall12, R.drawable.wall13, R.drawable.wall14, R.drawable.wall15, R.drawable.wall16, R.drawable.wall17,
            R.drawable.wall18, R.drawable.wall19, R.drawable.wall20, R.drawable.wall21,
            R.drawable.wall22, R.drawable.wall23, R.drawable.wall24, R.drawable.wall25,
            R.drawable.wall26, R.drawable.wall27, R.drawable.wall28, R.drawable.wall29,
            R.drawable.wall30, R.drawable.wall31, R.drawable.wall32, R.drawable.wall33,
            R.drawable.wall34, R.drawable.wall35, R.drawable.wall36, R.drawable.wall37,
            R.drawable.wall38, R.drawable.wall39, R.drawable.wall40, R.drawable.wall41,
            R.drawable.wall42, R.drawable.wall43, R.drawable.wall44, R.drawable.wall45, R.drawable.wall46,
            R.drawable.wall47, R.drawable.wall48, R.drawable.wall49, R.drawable.wall50};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        View rootView = layoutInflater.inflate(R.layout.layout_fragment_classy, viewGroup, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewF1);
        // Declares that the grid's own size does not depend on its contents, so RecyclerView can
        // skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MainAdapter adapter = new MainAdapter(classyList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // getActivity() is called during onCreateView, while the fragment is attached to its
        // activity; the listener is given the application context rather than the activity.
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
        // Each category fragment writes its own label and list index, so the shared Data fields
        // always describe whichever fragment was tapped last.
        Data.imagePos = pos;
        Data.name = "Classy";
        Data.listPos = 1;
    }

}
