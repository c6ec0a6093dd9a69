/*
 * Inflates or binds a row layout and exposes its three images, two text views and the row
 * container as typed fields. inflate creates the views and passes the root to bind. bind looks up
 * five children by id, but takes the row container from the root view itself, so that field and
 * getRoot return the same object. Any missing child stops binding with an exception naming its id.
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

import com.dranoza.dranoza.R;

public final class DriverLateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView driverLateArrivingText;

  /**
   * Holds the same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout driverLateRow;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView subtext;

  private DriverLateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView clock, @NonNull TextView driverLateArrivingText,
      @NonNull ConstraintLayout driverLateRow, @NonNull ImageView shadow,
      @NonNull TextView subtext) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.clock = clock;
    this.driverLateArrivingText = driverLateArrivingText;
    this.driverLateRow = driverLateRow;
    this.shadow = shadow;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so any layout parameters a container would supply are not
    // applied until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the result is the row itself. Attaching to the parent happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.driver_late_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are searched in order: chevron, clock, driver_late_arriving_text, shadow, subtext.
    // The first null ends the block with id holding that view's id.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.driver_late_arriving_text;
      TextView driverLateArrivingText = rootView.findViewById(id);
      if (driverLateArrivingText == null) {
        break missingId;
      }

      // The row is the root view itself.
      ConstraintLayout driverLateRow = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout just before this step, so a root of another type
      // throws ClassCastException before shadow and subtext are searched.
      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = rootView.findViewById(id);
      if (subtext == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as driverLateRow. Both
      // fields therefore point to one view.
      return new DriverLateItemBinding((ConstraintLayout) rootView, chevron, clock,
          driverLateArrivingText, driverLateRow, shadow, subtext);
    }
    // Only the id of the first missing child is named. The row container cannot be missing,
    // because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
