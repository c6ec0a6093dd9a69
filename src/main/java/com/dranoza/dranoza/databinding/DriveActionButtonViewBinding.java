/*
 * Binds the drive_action_button_view layout, a LinearLayout holding five VehicleActionButton
 * children, to typed fields. inflate builds the tree and passes it to bind. bind looks up the end
 * trip, honk, lock, report and unlock buttons in that order and creates the binding only when all
 * five are present. driveActionButtonsContainer and getRoot hold the same root view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.VehicleActionButton;

public final class DriveActionButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout driveActionButtonsContainer;

  @NonNull
  public final VehicleActionButton driveEndTripButton;

  @NonNull
  public final VehicleActionButton driveHonkButton;

  @NonNull
  public final VehicleActionButton driveLockButton;

  @NonNull
  public final VehicleActionButton driveReportButton;

  @NonNull
  public final VehicleActionButton driveUnlockButton;

  private DriveActionButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout driveActionButtonsContainer,
      @NonNull VehicleActionButton driveEndTripButton,
      @NonNull VehicleActionButton driveHonkButton, @NonNull VehicleActionButton driveLockButton,
      @NonNull VehicleActionButton driveReportButton,
      @NonNull VehicleActionButton driveUnlockButton) {
    this.rootView = rootView;
    this.driveActionButtonsContainer = driveActionButtonsContainer;
    this.driveEndTripButton = driveEndTripButton;
    this.driveHonkButton = driveHonkButton;
    this.driveLockButton = driveLockButton;
    this.driveReportButton = driveReportButton;
    this.driveUnlockButton = driveUnlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveActionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveActionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the explicit addView attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drive_action_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveActionButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, not a child lookup, so it has no id check. A root of another
      // type throws ClassCastException before any button is searched for.
      LinearLayout driveActionButtonsContainer = (LinearLayout) rootView;

      // Each lookup assigns id before searching, so that on a break id names the button that was
      // not found.
      id = R.id.drive_end_trip_button;
      VehicleActionButton driveEndTripButton = ViewBindings.findChildViewById(rootView, id);
      if (driveEndTripButton == null) {
        break missingId;
      }

      id = R.id.drive_honk_button;
      VehicleActionButton driveHonkButton = ViewBindings.findChildViewById(rootView, id);
      if (driveHonkButton == null) {
        break missingId;
      }

      id = R.id.drive_lock_button;
      VehicleActionButton driveLockButton = ViewBindings.findChildViewById(rootView, id);
      if (driveLockButton == null) {
        break missingId;
      }

      id = R.id.drive_report_button;
      VehicleActionButton driveReportButton = ViewBindings.findChildViewById(rootView, id);
      if (driveReportButton == null) {
        break missingId;
      }

      id = R.id.drive_unlock_button;
      VehicleActionButton driveUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (driveUnlockButton == null) {
        break missingId;
      }

      // All five buttons have been found non-null by this point, which matches the @NonNull
      // fields.
      return new DriveActionButtonViewBinding((LinearLayout) rootView,
          driveActionButtonsContainer, driveEndTripButton, driveHonkButton, driveLockButton,
          driveReportButton, driveUnlockButton);
    }
    // Only the first missing button is reported. With honk and lock both absent, id stops at
    // drive_honk_button, and the message names that resource in getResourceName's package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
