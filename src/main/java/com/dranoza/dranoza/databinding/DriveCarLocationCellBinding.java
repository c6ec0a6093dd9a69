/*
 * Binds the drive_car_location_cell layout, a ConstraintLayout with two text views, an image view
 * and two plain views, to typed fields. inflate builds the tree and hands it to bind. bind looks
 * up the five children in a fixed order and returns a binding only when all are present; otherwise
 * it throws, naming the first missing id. No field aliases the root, so it is reachable only
 * through getRoot.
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

public final class DriveCarLocationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carLocationTextLabel;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final View dropOffSeparator;

  @NonNull
  public final TextView locationTextview;

  @NonNull
  public final View parkingLocationView;

  private DriveCarLocationCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carLocationTextLabel, @NonNull ImageView disclosureArrow,
      @NonNull View dropOffSeparator, @NonNull TextView locationTextview,
      @NonNull View parkingLocationView) {
    this.rootView = rootView;
    this.carLocationTextLabel = carLocationTextLabel;
    this.disclosureArrow = disclosureArrow;
    this.dropOffSeparator = dropOffSeparator;
    this.locationTextview = locationTextview;
    this.parkingLocationView = parkingLocationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveCarLocationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveCarLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the new root parent's layout params; the explicit
    // addView then attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.drive_car_location_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveCarLocationCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the shared error path after the block can name
      // whichever view was missing.
      id = R.id.car_location_text_label;
      TextView carLocationTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (carLocationTextLabel == null) {
        break missingId;
      }

      id = R.id.disclosure_arrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.drop_off_separator;
      View dropOffSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dropOffSeparator == null) {
        break missingId;
      }

      id = R.id.location_textview;
      TextView locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.parking_location_view;
      View parkingLocationView = ViewBindings.findChildViewById(rootView, id);
      if (parkingLocationView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a missing child is
      // reported ahead of a wrong root type.
      return new DriveCarLocationCellBinding((ConstraintLayout) rootView, carLocationTextLabel,
          disclosureArrow, dropOffSeparator, locationTextview, parkingLocationView);
    }
    // With disclosure_arrow and parking_location_view both missing, the sequence breaks at
    // disclosure_arrow, and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
