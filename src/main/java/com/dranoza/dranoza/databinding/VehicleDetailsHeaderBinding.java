/*
 * Binds the vehicle_details_header layout, whose root is a ConstraintLayout, to typed references
 * for its reservation time, image, location and make/model views. The inflate overloads create the
 * layout detached, optionally add it to a parent, then pass it to bind. bind resolves the four
 * children by ID and throws, naming the first one that is missing.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class VehicleDetailsHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout cancelVehicleDetails;
    @NonNull
    public final TextView reservationTime;
    /**
     * Holds the same object as cancelVehicleDetails, so listeners or visibility set on either one
     * affect the whole header.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView vehicleImage;
    @NonNull
    public final TextView vehicleLocation;
    @NonNull
    public final TextView vehicleMakeModel;

    private VehicleDetailsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cancelVehicleDetails, @NonNull TextView reservationTime, @NonNull ImageView vehicleImage, @NonNull TextView vehicleLocation, @NonNull TextView vehicleMakeModel) {
        this.rootView = rootView;
        this.cancelVehicleDetails = cancelVehicleDetails;
        this.reservationTime = reservationTime;
        this.vehicleImage = vehicleImage;
        this.vehicleLocation = vehicleLocation;
        this.vehicleMakeModel = vehicleMakeModel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Creates a detached header with no parent; the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static VehicleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the view detached while still using parent, if given, to build its
        // layout params; it is then added explicitly below. Passing attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.vehicle_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout before any lookup, so a root of another class fails
     * with ClassCastException before any missing-view check runs.
     */
    @NonNull
    public static VehicleDetailsHeaderBinding bind(@NonNull View rootView) {
        VehicleDetailsHeaderBinding vehicleDetailsHeaderBinding;
        // The root layout itself serves as the cancelVehicleDetails view
        ConstraintLayout cancelVehicleDetails = (ConstraintLayout) rootView;
        int id = R.id.reservation_time;
        TextView reservationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (reservationTime != null) {
            id = R.id.vehicle_image;
            ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleImage != null) {
                id = R.id.vehicle_location;
                TextView vehicleLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (vehicleLocation != null) {
                    id = R.id.vehicle_make_model;
                    TextView vehicleMakeModel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (vehicleMakeModel != null) {
                        vehicleDetailsHeaderBinding = new VehicleDetailsHeaderBinding(cancelVehicleDetails, cancelVehicleDetails, reservationTime, vehicleImage, vehicleLocation, vehicleMakeModel);
                        return vehicleDetailsHeaderBinding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
