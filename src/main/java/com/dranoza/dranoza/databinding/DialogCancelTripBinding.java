/*
 * Binds the dialog_cancel_trip layout to typed fields: two buttons and two texts found by id, plus
 * the root ConstraintLayout, which is exposed both by getRoot() and as cancelTripContainer.
 * inflate creates the tree unattached, adds it to the parent only on request, and delegates to
 * bind. bind throws NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogCancelTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelHoldButton;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout cancelTripContainer;

  @NonNull
  public final TextView cancelTripText;

  @NonNull
  public final TextView cancelTripTitle;

  @NonNull
  public final MaterialButton keepHoldReservationButton;

  private DialogCancelTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelHoldButton, @NonNull ConstraintLayout cancelTripContainer,
      @NonNull TextView cancelTripText, @NonNull TextView cancelTripTitle,
      @NonNull MaterialButton keepHoldReservationButton) {
    this.rootView = rootView;
    this.cancelHoldButton = cancelHoldButton;
    this.cancelTripContainer = cancelTripContainer;
    this.cancelTripText = cancelTripText;
    this.cancelTripTitle = cancelTripTitle;
    this.keepHoldReservationButton = keepHoldReservationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root,
    // and parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cancel_trip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelTripBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_hold_button;
      // Lookups run in this fixed order. The first one that returns null stops all later ones, so
      // only that id appears in the error.
      MaterialButton cancelHoldButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelHoldButton == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout cancelTripContainer = (ConstraintLayout) rootView;

      id = R.id.cancel_trip_text;
      TextView cancelTripText = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripText == null) {
        break missingId;
      }

      id = R.id.cancel_trip_title;
      TextView cancelTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripTitle == null) {
        break missingId;
      }

      id = R.id.keep_hold_reservation_button;
      MaterialButton keepHoldReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (keepHoldReservationButton == null) {
        break missingId;
      }

      return new DialogCancelTripBinding((ConstraintLayout) rootView, cancelHoldButton,
          cancelTripContainer, cancelTripText, cancelTripTitle, keepHoldReservationButton);
    }
    // id is the one from the failed lookup; getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
