/*
 * Binds the pickup action button layout, exposing its four VehicleActionButton children and the
 * root container as typed fields. inflate builds the tree from R.layout.pickup_action_button_view
 * and hands the root to bind, which resolves the buttons by ID and constructs the binding. A
 * missing button ends in a NullPointerException naming its resource. The root fills two fields,
 * rootView for getRoot and flexActionButtonsContainer for callers, and both refer to the same
 * ConstraintLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.VehicleActionButton;

public final class PickupActionButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flexActionButtonsContainer;

  @NonNull
  public final VehicleActionButton pickupCancelButton;

  @NonNull
  public final VehicleActionButton pickupHonkButton;

  @NonNull
  public final VehicleActionButton pickupReportButton;

  @NonNull
  public final VehicleActionButton pickupUnlockButton;

  private PickupActionButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flexActionButtonsContainer,
      @NonNull VehicleActionButton pickupCancelButton,
      @NonNull VehicleActionButton pickupHonkButton,
      @NonNull VehicleActionButton pickupReportButton,
      @NonNull VehicleActionButton pickupUnlockButton) {
    this.rootView = rootView;
    this.flexActionButtonsContainer = flexActionButtonsContainer;
    this.pickupCancelButton = pickupCancelButton;
    this.pickupHonkButton = pickupHonkButton;
    this.pickupReportButton = pickupReportButton;
    this.pickupUnlockButton = pickupUnlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupActionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupActionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView because inflating with attachToRoot true would return
    // the parent instead of this layout's root; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pickup_action_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActionButtonViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Taken straight from the root with no ID lookup, so this step never breaks out; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flexActionButtonsContainer = (ConstraintLayout) rootView;

      // Only the first absent button in this order is reported; with both honk and unlock absent,
      // the message names pickup_honk_button.
      id = R.id.pickup_cancel_button;
      VehicleActionButton pickupCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupCancelButton == null) {
        break missingId;
      }

      id = R.id.pickup_honk_button;
      VehicleActionButton pickupHonkButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupHonkButton == null) {
        break missingId;
      }

      id = R.id.pickup_report_button;
      VehicleActionButton pickupReportButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupReportButton == null) {
        break missingId;
      }

      id = R.id.pickup_unlock_button;
      VehicleActionButton pickupUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupUnlockButton == null) {
        break missingId;
      }

      // Reached only when all four buttons were found.
      return new PickupActionButtonViewBinding((ConstraintLayout) rootView,
          flexActionButtonsContainer, pickupCancelButton, pickupHonkButton, pickupReportButton,
          pickupUnlockButton);
    }
    // id still holds the ID whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
