/*
 * Binds the drive_car_info_cell layout, a ConstraintLayout holding four text views, an image view
 * and two plain views, to typed fields. inflate creates the tree and passes it to bind. bind looks
 * up all seven children in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first id that was missing. No field aliases the root, so getRoot
 * is the only handle on the ConstraintLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DriveCarInfoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bleState;

  /**
   * carInfoCellView and tooltipAnchor are typed as plain View, so bind requires nothing of their
   * widget class beyond being found.
   */
  @NonNull
  public final View carInfoCellView;

  @NonNull
  public final View tooltipAnchor;

  @NonNull
  public final ImageView vehicleDriveImage;

  @NonNull
  public final TextView vehicleLicensePlate;

  @NonNull
  public final TextView vehicleMakeModel;

  @NonNull
  public final TextView vehicleName;

  private DriveCarInfoCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bleState,
      @NonNull View carInfoCellView, @NonNull View tooltipAnchor,
      @NonNull ImageView vehicleDriveImage, @NonNull TextView vehicleLicensePlate,
      @NonNull TextView vehicleMakeModel, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.bleState = bleState;
    this.carInfoCellView = carInfoCellView;
    this.tooltipAnchor = tooltipAnchor;
    this.vehicleDriveImage = vehicleDriveImage;
    this.vehicleLicensePlate = vehicleLicensePlate;
    this.vehicleMakeModel = vehicleMakeModel;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveCarInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveCarInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches, so passing attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.drive_car_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveCarInfoCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported: the first null result breaks out
      // with id still set to that lookup.
      id = R.id.ble_state;
      TextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.car_info_cell_view;
      View carInfoCellView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoCellView == null) {
        break missingId;
      }

      id = R.id.tooltip_anchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = R.id.vehicle_drive_image;
      ImageView vehicleDriveImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDriveImage == null) {
        break missingId;
      }

      id = R.id.vehicle_license_plate;
      TextView vehicleLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLicensePlate == null) {
        break missingId;
      }

      id = R.id.vehicle_make_model;
      TextView vehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeModel == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new DriveCarInfoCellBinding((ConstraintLayout) rootView, bleState, carInfoCellView,
          tooltipAnchor, vehicleDriveImage, vehicleLicensePlate, vehicleMakeModel, vehicleName);
    }
    // For example, with vehicle_make_model and vehicle_name both absent, the sequence stops at
    // vehicle_make_model, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
