/*
 * Inflates or wraps the pick_up_drop_off_layout, a ConstraintLayout holding pick-up and drop-off
 * location text, pin images, planned and actual time text, plus a connector and a separator view.
 * inflate creates the tree and passes its root to bind. bind checks ten child IDs one after
 * another and builds the binding only when all ten are found. The fields are public and final, so
 * callers reach each view directly after a successful bind.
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

public final class PickUpDropOffLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and separator are declared as plain View, so any view class with the matching ID is
   * accepted.
   */
  @NonNull
  public final View connector;

  @NonNull
  public final TextView dropOffLocation;

  @NonNull
  public final ImageView dropOffPin;

  @NonNull
  public final TextView dropOffTime;

  @NonNull
  public final TextView dropOffTimeActual;

  @NonNull
  public final TextView pickUpLocation;

  @NonNull
  public final ImageView pickUpPin;

  @NonNull
  public final TextView pickUpTime;

  @NonNull
  public final TextView pickUpTimeActual;

  @NonNull
  public final View separator;

  private PickUpDropOffLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View connector,
      @NonNull TextView dropOffLocation, @NonNull ImageView dropOffPin,
      @NonNull TextView dropOffTime, @NonNull TextView dropOffTimeActual,
      @NonNull TextView pickUpLocation, @NonNull ImageView pickUpPin,
      @NonNull TextView pickUpTime, @NonNull TextView pickUpTimeActual,
      @NonNull View separator) {
    this.rootView = rootView;
    this.connector = connector;
    this.dropOffLocation = dropOffLocation;
    this.dropOffPin = dropOffPin;
    this.dropOffTime = dropOffTime;
    this.dropOffTimeActual = dropOffTimeActual;
    this.pickUpLocation = pickUpLocation;
    this.pickUpPin = pickUpPin;
    this.pickUpTime = pickUpTime;
    this.pickUpTimeActual = pickUpTimeActual;
    this.separator = separator;
  }

  /**
   * The override narrows the return type from View to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpDropOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpDropOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it. The manual addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_up_drop_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpDropOffLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ten lookups run from connector through separator, in the order written, each storing
      // its ID in id first. If drop_off_pin and pick_up_time are both absent, the break happens at
      // drop_off_pin, so only that name is reported and the later lookups never run.
      id = R.id.connector;
      View connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.drop_off_location;
      TextView dropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocation == null) {
        break missingId;
      }

      id = R.id.drop_off_pin;
      ImageView dropOffPin = ViewBindings.findChildViewById(rootView, id);
      if (dropOffPin == null) {
        break missingId;
      }

      id = R.id.drop_off_time;
      TextView dropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.drop_off_time_actual;
      TextView dropOffTimeActual = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTimeActual == null) {
        break missingId;
      }

      id = R.id.pick_up_location;
      TextView pickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.pick_up_pin;
      ImageView pickUpPin = ViewBindings.findChildViewById(rootView, id);
      if (pickUpPin == null) {
        break missingId;
      }

      id = R.id.pick_up_time;
      TextView pickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTime == null) {
        break missingId;
      }

      id = R.id.pick_up_time_actual;
      TextView pickUpTimeActual = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTimeActual == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups are non-null. The root is then cast to
      // ConstraintLayout, which throws ClassCastException if the layout root has a different type.
      return new PickUpDropOffLayoutBinding((ConstraintLayout) rootView, connector,
          dropOffLocation, dropOffPin, dropOffTime, dropOffTimeActual, pickUpLocation, pickUpPin,
          pickUpTime, pickUpTimeActual, separator);
    }
    // id holds the ID of the first missing view; getResourceName turns it into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
