/*
 * Binds the action button layout, giving typed access to an ImageButton, its text label and a
 * loading image under a LinearLayout root. inflate builds the layout and passes the root to bind,
 * which resolves vehicleActionButton, vehicleActionButtonLabel and vehicleActionButtonLoading in
 * that order. The binding is created only when all three exist; otherwise the first absent id is
 * named in a NullPointerException and later ids are left unchecked.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class LegacyVehicleActionButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton vehicleActionButton;

    @NonNull
    public final TextView vehicleActionButtonLabel;

    @NonNull
    public final ImageView vehicleActionButtonLoading;

    private LegacyVehicleActionButtonBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageButton vehicleActionButton,
                                             @NonNull TextView vehicleActionButtonLabel,
                                             @NonNull ImageView vehicleActionButtonLoading) {
        this.rootView = rootView;
        this.vehicleActionButton = vehicleActionButton;
        this.vehicleActionButtonLabel = vehicleActionButtonLabel;
        this.vehicleActionButtonLoading = vehicleActionButtonLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyVehicleActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyVehicleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below when
        // attachToParent is true, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.legacy_vehicle_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyVehicleActionButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: with the label missing, the button lookup succeeds, id is then set to
        // R.id.vehicleActionButtonLabel, the break fires, and the loading image is never searched.
        missingId: {
            id = R.id.vehicleActionButton;
            ImageButton vehicleActionButton = ViewBindings.findChildViewById(rootView, id);
            if (vehicleActionButton == null) {
                break missingId;
            }

            id = R.id.vehicleActionButtonLabel;
            TextView vehicleActionButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (vehicleActionButtonLabel == null) {
                break missingId;
            }

            id = R.id.vehicleActionButtonLoading;
            ImageView vehicleActionButtonLoading = ViewBindings.findChildViewById(rootView, id);
            if (vehicleActionButtonLoading == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException rather
            // than reaching the missing-view message.
            return new LegacyVehicleActionButtonBinding((LinearLayout) rootView,
                    vehicleActionButton, vehicleActionButtonLabel, vehicleActionButtonLoading);
        }
        // For the example above, getResourceName yields a package:type/entry name ending in
        // ":id/vehicleActionButtonLabel", which is appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
