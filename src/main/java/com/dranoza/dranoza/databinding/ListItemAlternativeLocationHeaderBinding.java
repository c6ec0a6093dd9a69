package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.alternativevehicle.AlternativeVehicleCardHeaderDetailsView;

public final class ListItemAlternativeLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlternativeVehicleCardHeaderDetailsView alternativeVehicleHeaderDetails;

  private ListItemAlternativeLocationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AlternativeVehicleCardHeaderDetailsView alternativeVehicleHeaderDetails) {
    this.rootView = rootView;
    this.alternativeVehicleHeaderDetails = alternativeVehicleHeaderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlternativeLocationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlternativeLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; false defers attaching to
    // the step below.
    View root = inflater.inflate(R.layout.list_item_alternative_location_header, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlternativeLocationHeaderBinding bind(@NonNull View rootView) {
    AlternativeVehicleCardHeaderDetailsView alternativeVehicleHeaderDetails = rootView.findViewById(com.zc.android.R.id.alternative_vehicle_header_details);
    if (alternativeVehicleHeaderDetails == null) {
      String missingId = rootView.getResources().getResourceName(com.zc.android.R.id.alternative_vehicle_header_details);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ListItemAlternativeLocationHeaderBinding((LinearLayout) rootView, alternativeVehicleHeaderDetails);
  }
}
