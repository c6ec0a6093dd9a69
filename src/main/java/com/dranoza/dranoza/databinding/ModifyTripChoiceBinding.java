/*
 * Binds the modify_trip_choice layout, a ConstraintLayout root with three TextViews: cancel_trip,
 * edit_trip and modify_trip_title. inflate builds the view and passes the root to bind, which
 * looks up the three children, stores the root a second time as modifyTripChoiceSheet, and returns
 * the binding or throws naming the first absent ID.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class ModifyTripChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTrip;

  @NonNull
  public final TextView editTrip;

  /**
   * Same object as rootView; bind assigns the root to it instead of searching, so listeners or
   * visibility changes set on it act on the whole layout.
   */
  @NonNull
  public final ConstraintLayout modifyTripChoiceSheet;

  @NonNull
  public final TextView modifyTripTitle;

  private ModifyTripChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTrip, @NonNull TextView editTrip,
      @NonNull ConstraintLayout modifyTripChoiceSheet, @NonNull TextView modifyTripTitle) {
    this.rootView = rootView;
    this.cancelTrip = cancelTrip;
    this.editTrip = editTrip;
    this.modifyTripChoiceSheet = modifyTripChoiceSheet;
    this.modifyTripTitle = modifyTripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyTripChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTripChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent; attaching
    // is left to addView, so the binding is built the same way whether or not it is attached.
    View root = inflater.inflate(R.layout.modify_trip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTripChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_trip;
      TextView cancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTrip == null) {
        break missingId;
      }

      id = R.id.edit_trip;
      TextView editTrip = ViewBindings.findChildViewById(rootView, id);
      if (editTrip == null) {
        break missingId;
      }

      // Sits between the edit_trip and modify_trip_title lookups; a root that is not a
      // ConstraintLayout throws ClassCastException here, so modify_trip_title is checked only for
      // a ConstraintLayout root.
      ConstraintLayout modifyTripChoiceSheet = (ConstraintLayout) rootView;

      id = R.id.modify_trip_title;
      TextView modifyTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyTripTitle == null) {
        break missingId;
      }

      return new ModifyTripChoiceBinding((ConstraintLayout) rootView, cancelTrip, editTrip,
          modifyTripChoiceSheet, modifyTripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
