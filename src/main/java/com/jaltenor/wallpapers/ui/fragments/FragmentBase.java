/*
 * Shows a layout with no behaviour of its own: onCreateView inflates layout_fragment_base
 * unattached and leaves it to the host to attach.
 */
package com.jaltenor.wallpapers.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaltenor.wallpapers.R;

public class FragmentBase extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        return layoutInflater.inflate(R.layout.layout_fragment_base, viewGroup, false);
    }
}
