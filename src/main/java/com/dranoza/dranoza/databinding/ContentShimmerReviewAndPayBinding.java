/*
 * Binds the content_shimmer_review_and_pay layout, a LinearLayout root with a divider, several
 * image views and many text views, each exposed as a public final field. inflate turns the layout
 * into views and hands the root to bind. bind looks up every child by id and calls the private
 * constructor only when all are found, so a binding object never holds a null view. The first id
 * that cannot be found ends the lookup and is reported by resource name in a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ContentShimmerReviewAndPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed into bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so its lookup accepts any view type carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imagePromo1;

  @NonNull
  public final ImageView imagePromo2;

  @NonNull
  public final ImageView imageReward1;

  @NonNull
  public final ImageView imageReward2;

  @NonNull
  public final TextView subtitleVehicle;

  @NonNull
  public final TextView textPromo;

  @NonNull
  public final TextView textReward;

  @NonNull
  public final TextView textTripCost1;

  @NonNull
  public final TextView textTripCost2;

  @NonNull
  public final TextView textTripCost3;

  @NonNull
  public final TextView textTripCost4;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final TextView titleTripCost;

  @NonNull
  public final TextView titleVehicle;

  @NonNull
  public final TextView valueTripCost1;

  @NonNull
  public final TextView valueTripCost2;

  @NonNull
  public final TextView valueTripCost3;

  @NonNull
  public final TextView valueTripCost4;

  @NonNull
  public final ImageView vehicleImageShimmer;

  @NonNull
  public final TextView vehicleName;

  /**
   * Only bind calls this, after every argument has been found. The argument order must match the
   * call at the end of bind, because most parameters share the type TextView and a swap would
   * still compile.
   */
  private ContentShimmerReviewAndPayBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView imagePromo1, @NonNull ImageView imagePromo2,
      @NonNull ImageView imageReward1, @NonNull ImageView imageReward2,
      @NonNull TextView subtitleVehicle, @NonNull TextView textPromo, @NonNull TextView textReward,
      @NonNull TextView textTripCost1, @NonNull TextView textTripCost2,
      @NonNull TextView textTripCost3, @NonNull TextView textTripCost4,
      @NonNull TextView titlePayment, @NonNull TextView titleTripCost,
      @NonNull TextView titleVehicle, @NonNull TextView valueTripCost1,
      @NonNull TextView valueTripCost2, @NonNull TextView valueTripCost3,
      @NonNull TextView valueTripCost4, @NonNull ImageView vehicleImageShimmer,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imagePromo1 = imagePromo1;
    this.imagePromo2 = imagePromo2;
    this.imageReward1 = imageReward1;
    this.imageReward2 = imageReward2;
    this.subtitleVehicle = subtitleVehicle;
    this.textPromo = textPromo;
    this.textReward = textReward;
    this.textTripCost1 = textTripCost1;
    this.textTripCost2 = textTripCost2;
    this.textTripCost3 = textTripCost3;
    this.textTripCost4 = textTripCost4;
    this.titlePayment = titlePayment;
    this.titleTripCost = titleTripCost;
    this.titleVehicle = titleVehicle;
    this.valueTripCost1 = valueTripCost1;
    this.valueTripCost2 = valueTripCost2;
    this.valueTripCost3 = valueTripCost3;
    this.valueTripCost4 = valueTripCost4;
    this.vehicleImageShimmer = vehicleImageShimmer;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShimmerReviewAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShimmerReviewAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's LinearLayout rather than the
    // parent. The parent still provides layout params, and addView attaches the root only when
    // asked.
    View root = inflater.inflate(R.layout.content_shimmer_review_and_pay, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShimmerReviewAndPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before searching, so on a break id still names the view that failed.
    // The lookups run in alphabetical order of the id names, so when several views are missing
    // only the alphabetically first is reported, for example divider before image_promo_1.
    missingId: {
      id = R.id.divider;
      // Finds the divider among the root's descendants; a null result means the layout has no view
      // with this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_promo_1;
      // The generic result is cast to ImageView at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      ImageView imagePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePromo1 == null) {
        break missingId;
      }

      id = R.id.image_promo_2;
      ImageView imagePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePromo2 == null) {
        break missingId;
      }

      id = R.id.image_reward_1;
      ImageView imageReward1 = ViewBindings.findChildViewById(rootView, id);
      if (imageReward1 == null) {
        break missingId;
      }

      id = R.id.image_reward_2;
      ImageView imageReward2 = ViewBindings.findChildViewById(rootView, id);
      if (imageReward2 == null) {
        break missingId;
      }

      id = R.id.subtitle_vehicle;
      TextView subtitleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleVehicle == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      id = R.id.text_reward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.text_trip_cost_1;
      TextView textTripCost1 = ViewBindings.findChildViewById(rootView, id);
      if (textTripCost1 == null) {
        break missingId;
      }

      id = R.id.text_trip_cost_2;
      TextView textTripCost2 = ViewBindings.findChildViewById(rootView, id);
      if (textTripCost2 == null) {
        break missingId;
      }

      id = R.id.text_trip_cost_3;
      TextView textTripCost3 = ViewBindings.findChildViewById(rootView, id);
      if (textTripCost3 == null) {
        break missingId;
      }

      id = R.id.text_trip_cost_4;
      TextView textTripCost4 = ViewBindings.findChildViewById(rootView, id);
      if (textTripCost4 == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      id = R.id.title_trip_cost;
      TextView titleTripCost = ViewBindings.findChildViewById(rootView, id);
      if (titleTripCost == null) {
        break missingId;
      }

      id = R.id.title_vehicle;
      TextView titleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (titleVehicle == null) {
        break missingId;
      }

      id = R.id.value_trip_cost_1;
      TextView valueTripCost1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTripCost1 == null) {
        break missingId;
      }

      id = R.id.value_trip_cost_2;
      TextView valueTripCost2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTripCost2 == null) {
        break missingId;
      }

      id = R.id.value_trip_cost_3;
      TextView valueTripCost3 = ViewBindings.findChildViewById(rootView, id);
      if (valueTripCost3 == null) {
        break missingId;
      }

      id = R.id.value_trip_cost_4;
      TextView valueTripCost4 = ViewBindings.findChildViewById(rootView, id);
      if (valueTripCost4 == null) {
        break missingId;
      }

      id = R.id.vehicle_image_shimmer;
      ImageView vehicleImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageShimmer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 21 child views were found.
      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field names; the
      // root is cast to LinearLayout without a check.
      return new ContentShimmerReviewAndPayBinding((LinearLayout) rootView, divider, imagePromo1,
          imagePromo2, imageReward1, imageReward2, subtitleVehicle, textPromo, textReward,
          textTripCost1, textTripCost2, textTripCost3, textTripCost4, titlePayment, titleTripCost,
          titleVehicle, valueTripCost1, valueTripCost2, valueTripCost3, valueTripCost4,
          vehicleImageShimmer, vehicleName);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
