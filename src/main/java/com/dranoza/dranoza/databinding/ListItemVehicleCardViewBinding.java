/*
 * Binds the vehicle card list item, a CardView root that wraps a VehicleCardDetailsView. inflate
 * builds the layout, and bind finds vehicleDetails by id, throwing a NullPointerException that
 * names it if it is absent. The vehicleCardView field is the root itself, not a looked-up child,
 * so it and getRoot() return the same CardView.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.search.VehicleCardDetailsView;

public final class ListItemVehicleCardViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same object as rootView; it is set from the cast in bind.
     */
    @NonNull
    public final CardView vehicleCardView;

    @NonNull
    public final VehicleCardDetailsView vehicleDetails;

    private ListItemVehicleCardViewBinding(@NonNull CardView rootView,
                                           @NonNull CardView vehicleCardView,
                                           @NonNull VehicleCardDetailsView vehicleDetails) {
        this.rootView = rootView;
        this.vehicleCardView = vehicleCardView;
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVehicleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVehicleCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching; addView below runs only
        // when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_vehicle_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVehicleCardViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException and never reaches the missing-view path.
            CardView vehicleCardView = (CardView) rootView;

            // This is the only id searched, so it is the only one the error message can name.
            id = R.id.vehicleDetails;
            VehicleCardDetailsView vehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (vehicleDetails == null) {
                break missingId;
            }

            return new ListItemVehicleCardViewBinding((CardView) rootView, vehicleCardView,
                    vehicleDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
