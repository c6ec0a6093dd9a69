/*
 * Binds the review-and-pay header layout to typed references for its text, image and spacer
 * children, two custom widgets and a nested DailyRateVehicleViewBinding. inflate builds the layout
 * and passes its root to bind. bind resolves each required child in turn. It either returns a
 * binding holding all of them or throws on the first one it cannot find. Callers reach the nested
 * view's children through its own binding object rather than through this one.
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
import com.dranoza.dranoza.widgets.InsuranceOptionsView;
import com.dranoza.dranoza.widgets.ScreenListEditText;

public final class HeaderReviewAndPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingTime;

  /**
   * Holds a binding for the included layout rather than a raw view, so its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final DailyRateVehicleViewBinding dailyRateVehicleView;

  @NonNull
  public final InsuranceOptionsView insuranceOptions;

  @NonNull
  public final View insuranceOptionsBottomSpacer;

  @NonNull
  public final View insuranceOptionsSpacer;

  @NonNull
  public final ScreenListEditText memoTextEntry;

  @NonNull
  public final TextView startTime;

  /**
   * The same object as the root: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout vehicleDetails;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleLocation;

  @NonNull
  public final TextView vehicleMakeModel;

  private HeaderReviewAndPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingTime, @NonNull DailyRateVehicleViewBinding dailyRateVehicleView,
      @NonNull InsuranceOptionsView insuranceOptions,
      @NonNull View insuranceOptionsBottomSpacer, @NonNull View insuranceOptionsSpacer,
      @NonNull ScreenListEditText memoTextEntry, @NonNull TextView startTime,
      @NonNull ConstraintLayout vehicleDetails, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleLocation, @NonNull TextView vehicleMakeModel) {
    this.rootView = rootView;
    this.bookingTime = bookingTime;
    this.dailyRateVehicleView = dailyRateVehicleView;
    this.insuranceOptions = insuranceOptions;
    this.insuranceOptionsBottomSpacer = insuranceOptionsBottomSpacer;
    this.insuranceOptionsSpacer = insuranceOptionsSpacer;
    this.memoTextEntry = memoTextEntry;
    this.startTime = startTime;
    this.vehicleDetails = vehicleDetails;
    this.vehicleImage = vehicleImage;
    this.vehicleLocation = vehicleLocation;
    this.vehicleMakeModel = vehicleMakeModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReviewAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReviewAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_review_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReviewAndPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so each call reports at most one
      // missing id. With booking_time present but daily_rate_vehicle_view absent, the message
      // names daily_rate_vehicle_view and the later ids are never checked.
      id = R.id.booking_time;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.daily_rate_vehicle_view;
      View dailyRateVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateVehicleView == null) {
        break missingId;
      }
      // The found view reaches DailyRateVehicleViewBinding.bind only after the null check above.
      // Any exception that nested bind throws passes straight up to this method's caller.
      DailyRateVehicleViewBinding binding_dailyRateVehicleView = DailyRateVehicleViewBinding.bind(dailyRateVehicleView);

      id = R.id.insurance_options;
      InsuranceOptionsView insuranceOptions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptions == null) {
        break missingId;
      }

      id = R.id.insurance_options_bottom_spacer;
      View insuranceOptionsBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsBottomSpacer == null) {
        break missingId;
      }

      id = R.id.insurance_options_spacer;
      View insuranceOptionsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsSpacer == null) {
        break missingId;
      }

      id = R.id.memo_text_entry;
      ScreenListEditText memoTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (memoTextEntry == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reuses the root as vehicleDetails. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout vehicleDetails = (ConstraintLayout) rootView;

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_location;
      TextView vehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocation == null) {
        break missingId;
      }

      id = R.id.vehicle_make_model;
      TextView vehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeModel == null) {
        break missingId;
      }

      return new HeaderReviewAndPayBinding((ConstraintLayout) rootView, bookingTime,
          binding_dailyRateVehicleView, insuranceOptions, insuranceOptionsBottomSpacer,
          insuranceOptionsSpacer, memoTextEntry, startTime, vehicleDetails, vehicleImage,
          vehicleLocation, vehicleMakeModel);
    }
    // id holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
