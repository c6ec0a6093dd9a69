/*
 * Binds the pickup/drop-off date and time picker layout, exposing a confirm button, the
 * DateAndTimePicker and two selector buttons as typed fields. inflate builds the tree from
 * R.layout.pickup_dropoff_date_and_time_picker and passes the root to bind. bind resolves the four
 * children by ID in turn, then casts the root to ConstraintLayout and builds the instance. The
 * first child not found stops the lookups and raises a NullPointerException naming that resource
 * ID.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.datetimepicker.DateAndTimePicker;

public final class PickupDropoffDateAndTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final DateAndTimePicker dateAndTimePicker;

  @NonNull
  public final Button dropoffSelector;

  @NonNull
  public final Button pickupSelector;

  private PickupDropoffDateAndTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull DateAndTimePicker dateAndTimePicker,
      @NonNull Button dropoffSelector, @NonNull Button pickupSelector) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateAndTimePicker = dateAndTimePicker;
    this.dropoffSelector = dropoffSelector;
    this.pickupSelector = pickupSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupDropoffDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupDropoffDateAndTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; parent only
    // supplies layout params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.pickup_dropoff_date_and_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupDropoffDateAndTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_and_time_picker;
      DateAndTimePicker dateAndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePicker == null) {
        break missingId;
      }

      id = R.id.dropoff_selector;
      Button dropoffSelector = ViewBindings.findChildViewById(rootView, id);
      if (dropoffSelector == null) {
        break missingId;
      }

      id = R.id.pickup_selector;
      Button pickupSelector = ViewBindings.findChildViewById(rootView, id);
      if (pickupSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new PickupDropoffDateAndTimePickerBinding((ConstraintLayout) rootView, confirmButton,
          dateAndTimePicker, dropoffSelector, pickupSelector);
    }
    // For example, a layout lacking the dropoff selector yields a message ending in the full name
    // of dropoff_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
