/*
 * Binds the vehicle card item, a CardView root that wraps a VehicleCardDetailsView. inflate builds
 * the layout, and bind finds vehicleDetails by id, failing with a NullPointerException that names
 * it if it is absent. The vehicleDetailsView field is not looked up at all: it is the root itself,
 * so it and getRoot() return the same object.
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

public final class ItemVehicleCardViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final VehicleCardDetailsView vehicleDetails;

    /**
     * Refers to the root CardView, not a child; it is set from the cast root in bind.
     */
    @NonNull
    public final CardView vehicleDetailsView;

    private ItemVehicleCardViewBinding(@NonNull CardView rootView,
                                       @NonNull VehicleCardDetailsView vehicleDetails,
                                       @NonNull CardView vehicleDetailsView) {
        this.rootView = rootView;
        this.vehicleDetails = vehicleDetails;
        this.vehicleDetailsView = vehicleDetailsView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching; addView below runs only for
        // attachToParent true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vehicle_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleCardViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Only vehicleDetails is searched for, so it is the only id the error message can name.
        missingId: {
            id = R.id.vehicleDetails;
            VehicleCardDetailsView vehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (vehicleDetails == null) {
                break missingId;
            }

            // The root is cast and reused rather than searched for by id, so vehicleDetailsView
            // and rootView hold one CardView; a root of another type throws ClassCastException
            // here.
            CardView vehicleDetailsView = (CardView) rootView;

            return new ItemVehicleCardViewBinding((CardView) rootView, vehicleDetails,
                    vehicleDetailsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
