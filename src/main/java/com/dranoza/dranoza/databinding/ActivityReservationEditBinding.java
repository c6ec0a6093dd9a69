/*
 * Holds typed references to the views of the reservation-edit screen. These include pickup and
 * dropoff date-time items, a payment item, a scroller, a bottom-sheet container with a times
 * picker, a plain click-intercepting view, and two included layouts exposed as nested bindings.
 * inflate creates the tree from the layout and passes its root to bind. bind resolves every child
 * in a fixed order and throws a NullPointerException naming the first absent id. Otherwise it
 * constructs the immutable holder, whose root is a FrameLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

public final class ActivityReservationEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view. Its root is the view found under availability_layout, and
   * callers reach its children through it.
   */
  @NonNull
  public final AvailabilityViewBinding availabilityLayout;

  /**
   * Typed only as View because bind checks its presence but needs no subclass methods.
   */
  @NonNull
  public final View clickInterceptorMask;

  @NonNull
  public final ScreenListDateTimeItem dropoff;

  @NonNull
  public final PickUpAndDropOffTimesPicker editTripTimesPicker;

  /**
   * Also a nested binding, wrapping the view found under estimate_layout.
   */
  @NonNull
  public final EstimateUpdateLayoutBinding estimateLayout;

  @NonNull
  public final TwoLineItem payment;

  @NonNull
  public final FrameLayout pickerBottomSheet;

  @NonNull
  public final ScreenListDateTimeItem pickup;

  @NonNull
  public final ScrollView scroller;

  /**
   * Private, so every instance comes from bind with all nine references resolved.
   */
  private ActivityReservationEditBinding(@NonNull FrameLayout rootView,
      @NonNull AvailabilityViewBinding availabilityLayout, @NonNull View clickInterceptorMask,
      @NonNull ScreenListDateTimeItem dropoff, @NonNull PickUpAndDropOffTimesPicker editTripTimesPicker,
      @NonNull EstimateUpdateLayoutBinding estimateLayout, @NonNull TwoLineItem payment,
      @NonNull FrameLayout pickerBottomSheet, @NonNull ScreenListDateTimeItem pickup,
      @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.availabilityLayout = availabilityLayout;
    this.clickInterceptorMask = clickInterceptorMask;
    this.dropoff = dropoff;
    this.editTripTimesPicker = editTripTimesPicker;
    this.estimateLayout = estimateLayout;
    this.payment = payment;
    this.pickerBottomSheet = pickerBottomSheet;
    this.pickup = pickup;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and the optional attach is a separate step. parent
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_reservation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so the code after the labeled block can report the
      // view that was absent.
      id = com.zc.android.R.id.availability_layout;
      View availabilityLayout = rootView.findViewById(id);
      if (availabilityLayout == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate from that call, so the exception message may
      // come from the included layout instead of this method.
      AvailabilityViewBinding binding_availabilityLayout = AvailabilityViewBinding.bind(availabilityLayout);

      id = com.zc.android.R.id.click_interceptor_mask;
      View clickInterceptorMask = rootView.findViewById(id);
      if (clickInterceptorMask == null) {
        break missingId;
      }

      id = com.zc.android.R.id.dropoff;
      ScreenListDateTimeItem dropoff = rootView.findViewById(id);
      if (dropoff == null) {
        break missingId;
      }

      id = com.zc.android.R.id.edit_trip_times_picker;
      PickUpAndDropOffTimesPicker editTripTimesPicker = rootView.findViewById(id);
      if (editTripTimesPicker == null) {
        break missingId;
      }

      // Checked after the three date-time and picker lookups. If both it and payment were missing,
      // estimate_layout would be the one reported.
      id = R.id.estimate_layout;
      View estimateLayout = rootView.findViewById(id);
      if (estimateLayout == null) {
        break missingId;
      }
      // Wraps the found view so the estimate layout's children are reached through its own
      // binding.
      EstimateUpdateLayoutBinding binding_estimateLayout = EstimateUpdateLayoutBinding.bind(estimateLayout);

      id = com.zc.android.R.id.payment;
      TwoLineItem payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = com.zc.android.R.id.picker_bottom_sheet;
      FrameLayout pickerBottomSheet = rootView.findViewById(id);
      if (pickerBottomSheet == null) {
        break missingId;
      }

      id = com.zc.android.R.id.pickup;
      ScreenListDateTimeItem pickup = rootView.findViewById(id);
      if (pickup == null) {
        break missingId;
      }

      id = com.zc.android.R.id.scroller;
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException once all lookups
      // have passed.
      return new ActivityReservationEditBinding((FrameLayout) rootView, binding_availabilityLayout,
          clickInterceptorMask, dropoff, editTripTimesPicker, binding_estimateLayout, payment,
          pickerBottomSheet, pickup, scroller);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a missing pickup
    // skips the scroller lookup and names pickup in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
