/*
 * Wraps the list_item_alternative_vehicle_card_view layout, whose root is a CardView, and exposes
 * the vehicle details child view. Inflation without a parent goes through the three-argument form,
 * and bind checks the child before anything is cast. The vehicleCardView field and the root are
 * the same object, so code using either one changes the same card.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.alternativevehicle.AlternativeVehicleCardDetailsView;

public final class ListItemAlternativeVehicleCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AlternativeVehicleCardDetailsView alternativeVehicleDetails;

  @NonNull
  public final CardView vehicleCardView;

  private ListItemAlternativeVehicleCardViewBinding(@NonNull CardView rootView,
      @NonNull AlternativeVehicleCardDetailsView alternativeVehicleDetails,
      @NonNull CardView vehicleCardView) {
    this.rootView = rootView;
    this.alternativeVehicleDetails = alternativeVehicleDetails;
    this.vehicleCardView = vehicleCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlternativeVehicleCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlternativeVehicleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching, if asked, happens separately
    // through addView.
    View root = inflater.inflate(R.layout.list_item_alternative_vehicle_card_view, parent, false);
    // attachToParent true with a null parent throws from addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlternativeVehicleCardViewBinding bind(@NonNull View rootView) {
    AlternativeVehicleCardDetailsView alternativeVehicleDetails = rootView.findViewById(com.zc.android.R.id.alternative_vehicle_details);
    if (alternativeVehicleDetails == null) {
      String missingId = rootView.getResources().getResourceName(com.zc.android.R.id.alternative_vehicle_details);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is the card; no separate lookup is made for it.
    CardView vehicleCardView = (CardView) rootView;

    // rootView is cast twice, so rootView and vehicleCardView in the binding refer to one
    // instance.
    return new ListItemAlternativeVehicleCardViewBinding((CardView) rootView,
        alternativeVehicleDetails, vehicleCardView);
  }
}
