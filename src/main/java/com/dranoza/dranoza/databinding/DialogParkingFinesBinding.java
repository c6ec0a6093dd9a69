/*
 * Wraps the parking-fines dialog layout in a holder whose fields give typed access to its two
 * buttons, cancel image, title, body text and the root ConstraintLayout itself. Both inflate
 * overloads build the tree from R.layout.dialog_parking_fines and pass its root to bind. bind
 * resolves each child by id in a set order and returns a holder only when all five are present.
 * Otherwise it throws with the name of the first id it could not find. The root view is reachable
 * both through getRoot() and through the parkingFinesRoot field.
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

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogParkingFinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finesGotItButton;

  @NonNull
  public final ImageView parkingFineDialogCancel;

  @NonNull
  public final ConstraintLayout parkingFinesRoot;

  @NonNull
  public final TextView parkingFinesText;

  @NonNull
  public final TextView parkingFinesTitle;

  @NonNull
  public final MaterialButton viewParkingRulesButton;

  private DialogParkingFinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finesGotItButton, @NonNull ImageView parkingFineDialogCancel,
      @NonNull ConstraintLayout parkingFinesRoot, @NonNull TextView parkingFinesText,
      @NonNull TextView parkingFinesTitle, @NonNull MaterialButton viewParkingRulesButton) {
    this.rootView = rootView;
    this.finesGotItButton = finesGotItButton;
    this.parkingFineDialogCancel = parkingFineDialogCancel;
    this.parkingFinesRoot = parkingFinesRoot;
    this.parkingFinesText = parkingFinesText;
    this.parkingFinesTitle = parkingFinesTitle;
    this.viewParkingRulesButton = viewParkingRulesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingFinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkingFinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does that, so the root is added at most
    // once, and a non-null parent still supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_parking_fines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingFinesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The checks stop at the first missing view. If both the cancel image and the title are
    // absent, only parking_fine_dialog_cancel is named, because it is checked first.
    missingId: {
      id = R.id.fines_got_it_button;
      MaterialButton finesGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (finesGotItButton == null) {
        break missingId;
      }

      id = R.id.parking_fine_dialog_cancel;
      ImageView parkingFineDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (parkingFineDialogCancel == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by an id lookup, so no null check is made for it.
      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout parkingFinesRoot = (ConstraintLayout) rootView;

      id = R.id.parking_fines_text;
      TextView parkingFinesText = ViewBindings.findChildViewById(rootView, id);
      if (parkingFinesText == null) {
        break missingId;
      }

      id = R.id.parking_fines_title;
      TextView parkingFinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkingFinesTitle == null) {
        break missingId;
      }

      id = R.id.view_parking_rules_button;
      MaterialButton viewParkingRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewParkingRulesButton == null) {
        break missingId;
      }

      // rootView and parkingFinesRoot are the same object, so getRoot() and the parkingFinesRoot
      // field return the same ConstraintLayout.
      return new DialogParkingFinesBinding((ConstraintLayout) rootView, finesGotItButton,
          parkingFineDialogCancel, parkingFinesRoot, parkingFinesText, parkingFinesTitle,
          viewParkingRulesButton);
    }
    // The resource name has the form package:id/entry and is appended to the message, for example
    // ending in ":id/view_parking_rules_button" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
