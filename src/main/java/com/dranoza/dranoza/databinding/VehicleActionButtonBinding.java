/*
 * Binds a small button layout made of an image button, a text label and a loading image inside a
 * LinearLayout root. inflate creates the tree and passes its root to bind, which finds the three
 * children by ID and stores them through the private constructor. A missing child makes bind throw
 * a NullPointerException naming its resource, so a returned binding always has all three views.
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

/**
 * All view references are final and non-null after bind returns.
 */
public final class VehicleActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton vehicleActionButton;

  @NonNull
  public final TextView vehicleActionButtonLabel;

  /**
   * Loading image kept as its own field next to the button, so callers can change either view
   * directly.
   */
  @NonNull
  public final ImageView vehicleActionButtonLoading;

  private VehicleActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton vehicleActionButton, @NonNull TextView vehicleActionButtonLabel,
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
  public static VehicleActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's LinearLayout root, which bind then binds;
    // attaching happens only via the addView below.
    View root = inflater.inflate(R.layout.vehicle_action_button, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks three IDs in order and reports the first one missing.
   */
  @NonNull
  public static VehicleActionButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Unlike the other bindings here, these IDs are written in camel case in the layout, so the
      // R.id names match the field names exactly.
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

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new VehicleActionButtonBinding((LinearLayout) rootView, vehicleActionButton,
          vehicleActionButtonLabel, vehicleActionButtonLoading);
    }
    // Reached only by a break; converts the failed ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
