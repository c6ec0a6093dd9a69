/*
 * Binds the fragment_search_location layout, whose root is a ConstraintLayout, by finding its two
 * included layouts and wrapping each in its own binding class. inflate builds the layout and hands
 * the root to bind; bind checks both ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class FragmentSearchLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both fields hold bindings for included layouts rather than views; the views inside each
     * include are reached through the nested binding's own fields.
     */
    @NonNull
    public final SearchLocationHeaderBinding searchLocationHeader;

    @NonNull
    public final ItemVehicleCardViewBinding vehicleCardView;

    private FragmentSearchLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchLocationHeaderBinding searchLocationHeader,
            @NonNull ItemVehicleCardViewBinding vehicleCardView) {
        this.rootView = rootView;
        this.searchLocationHeader = searchLocationHeader;
        this.vehicleCardView = vehicleCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root, not parent, is returned for
        // bind; with attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.search_location_header;
            View searchLocationHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchLocationHeader == null) {
                break missingId;
            }
            SearchLocationHeaderBinding binding_searchLocationHeader = SearchLocationHeaderBinding.bind(searchLocationHeader);

            // Checked second, so if both includes are missing, the exception names
            // search_location_header.
            id = R.id.vehicle_card_view;
            View vehicleCardView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCardView == null) {
                break missingId;
            }
            ItemVehicleCardViewBinding binding_vehicleCardView = ItemVehicleCardViewBinding.bind(vehicleCardView);

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // both lookups succeed.
            return new FragmentSearchLocationBinding((ConstraintLayout) rootView,
                    binding_searchLocationHeader, binding_vehicleCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
