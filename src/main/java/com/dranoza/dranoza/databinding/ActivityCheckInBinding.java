/*
 * Binds the check-in layout, whose root is a ViewFlipper, to typed references. inflate builds the
 * view tree and hands its root to bind. bind looks up the two included child layouts by id and
 * wraps each in its own binding. The resulting object keeps the root and both child bindings, and
 * getRoot returns that root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * Holds references to the views of the check-in activity layout.
 **/
public final class ActivityCheckInBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    @NonNull
    public final CarIsCleanViewBinding carCleanView;

    @NonNull
    public final CheckInLayoutBinding checkInView;

    /**
     * Same object as rootView, because bind passes the root for both constructor parameters.
     */
    @NonNull
    public final ViewFlipper viewFlipperView;

    private ActivityCheckInBinding(@NonNull ViewFlipper rootView,
            @NonNull CarIsCleanViewBinding carCleanView, @NonNull CheckInLayoutBinding checkInView,
            @NonNull ViewFlipper viewFlipperView) {
        this.rootView = rootView;
        this.carCleanView = carCleanView;
        this.checkInView = checkInView;
        this.viewFlipperView = viewFlipperView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than the parent, while
        // parent still supplies layout params. Attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            View carCleanView;
            id = R.id.car_clean_view;
            carCleanView = ViewBindings.findChildViewById(rootView, id);
            if (carCleanView == null) {
                break missingId;
            }
            // Any failure raised by the included layout's own bind passes out of here unchanged.
            CarIsCleanViewBinding binding_carCleanView = CarIsCleanViewBinding.bind(carCleanView);

            id = R.id.check_in_view;
            View checkInView = ViewBindings.findChildViewById(rootView, id);
            if (checkInView == null) {
                break missingId;
            }
            CheckInLayoutBinding binding_checkInView = CheckInLayoutBinding.bind(checkInView);

            // The root itself is the flipper. A root that is not a ViewFlipper fails here with a
            // ClassCastException, and only after both children were found.
            ViewFlipper viewFlipperView = (ViewFlipper) rootView;

            return new ActivityCheckInBinding((ViewFlipper) rootView, binding_carCleanView,
                    binding_checkInView, viewFlipperView);
        }
        // id still holds the id whose lookup failed. For example, with car_clean_view present and
        // check_in_view absent, the message names check_in_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
