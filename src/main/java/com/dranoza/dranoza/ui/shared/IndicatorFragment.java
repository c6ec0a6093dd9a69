/*
 * A fragment whose content is only an empty View, created with the hosting activity as its
 * context.
 */
package com.dranoza.dranoza.ui.shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorFragment extends Hilt_IndicatorFragment {
    @Override
    public View createContentView(
            LayoutInflater inflater, ViewGroup container) {
        return new View(getActivity());
    }
}
