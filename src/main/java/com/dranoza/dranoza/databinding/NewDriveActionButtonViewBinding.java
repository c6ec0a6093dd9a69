/*
 * Wraps a row of drive controls: a LinearLayout root holding five VehicleActionButtons, an
 * InspectionButton, and a FrameLayout with a MaterialButton and a ProgressBar. inflate builds the
 * row from new_drive_action_button_view and passes the root to bind. bind can also be used on a
 * row that already exists, such as one included in a larger layout. bind resolves the children by
 * id in a fixed order and constructs the binding only when every lookup has found a view, so each
 * public field is non-null once an instance exists.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.reporting.InspectionButton;
import com.dranoza.dranoza.widgets.VehicleActionButton;

public final class NewDriveActionButtonViewBinding implements ViewBinding {
  /**
   * Holds the same object as driveActionButtonsContainer, because bind uses the root view for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cantFindCarButton;

  @NonNull
  public final ProgressBar cantFindCarProgressBar;

  @NonNull
  public final FrameLayout cantFindCarView;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return one
   * object.
   */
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

  @NonNull
  public final InspectionButton inspectionButton;

  /**
   * Only bind calls this, and only after all nine child lookups have returned views.
   */
  private NewDriveActionButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cantFindCarButton, @NonNull ProgressBar cantFindCarProgressBar,
      @NonNull FrameLayout cantFindCarView, @NonNull LinearLayout driveActionButtonsContainer,
      @NonNull VehicleActionButton driveEndTripButton,
      @NonNull VehicleActionButton driveHonkButton, @NonNull VehicleActionButton driveLockButton,
      @NonNull VehicleActionButton driveReportButton,
      @NonNull VehicleActionButton driveUnlockButton, @NonNull InspectionButton inspectionButton) {
    this.rootView = rootView;
    this.cantFindCarButton = cantFindCarButton;
    this.cantFindCarProgressBar = cantFindCarProgressBar;
    this.cantFindCarView = cantFindCarView;
    this.driveActionButtonsContainer = driveActionButtonsContainer;
    this.driveEndTripButton = driveEndTripButton;
    this.driveHonkButton = driveHonkButton;
    this.driveLockButton = driveLockButton;
    this.driveReportButton = driveReportButton;
    this.driveUnlockButton = driveUnlockButton;
    this.inspectionButton = inspectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDriveActionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDriveActionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToRoot
    // stays false and attachment happens below.
    View root = inflater.inflate(R.layout.new_drive_action_button_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDriveActionButtonViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the
    // view that was not found. For example, if both cant_find_car views are present but
    // drive_end_trip_button is not, the fourth check breaks and the message names
    // drive_end_trip_button. The later buttons are never searched.
    missingId: {
      id = R.id.cant_find_car_button;
      MaterialButton cantFindCarButton = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarButton == null) {
        break missingId;
      }

      id = R.id.cant_find_car_progress_bar;
      ProgressBar cantFindCarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarProgressBar == null) {
        break missingId;
      }

      id = R.id.cant_find_car_view;
      FrameLayout cantFindCarView = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarView == null) {
        break missingId;
      }

      // The root doubles as the buttons container, which is why this needs no lookup. The cast
      // means the bound view must be a LinearLayout.
      LinearLayout driveActionButtonsContainer = (LinearLayout) rootView;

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

      id = R.id.inspection_button;
      InspectionButton inspectionButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectionButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the same root object fills both the
      // rootView and driveActionButtonsContainer slots.
      return new NewDriveActionButtonViewBinding((LinearLayout) rootView, cantFindCarButton,
          cantFindCarProgressBar, cantFindCarView, driveActionButtonsContainer, driveEndTripButton,
          driveHonkButton, driveLockButton, driveReportButton, driveUnlockButton, inspectionButton);
    }
    // getResourceName turns the int id into its full resource name, so the error message names the
    // absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
