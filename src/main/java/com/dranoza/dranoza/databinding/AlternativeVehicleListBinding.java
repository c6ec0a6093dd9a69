/*
 * Wraps a list section for alternative vehicles: a LinearLayout root with a heading text and a
 * RecyclerView. inflate builds R.layout.alternative_vehicle_list, and bind finds both children by
 * ID, returning a binding or throwing if either is missing.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class AlternativeVehicleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alternativeAvailableVehicle;

  /**
   * The RecyclerView is stored as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView alternativeVehicleList;

  private AlternativeVehicleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alternativeAvailableVehicle,
      @NonNull RecyclerView alternativeVehicleList) {
    this.rootView = rootView;
    this.alternativeAvailableVehicle = alternativeAvailableVehicle;
    this.alternativeVehicleList = alternativeVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, shapes the root's LayoutParams. Attaching happens only through the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.alternative_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeVehicleListBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks out to the throw after this block.
    missingId: {
      id = com.zc.android.R.id.alternative_available_vehicle;
      TextView alternativeAvailableVehicle = rootView.findViewById(id);
      if (alternativeAvailableVehicle == null) {
        break missingId;
      }

      id = com.zc.android.R.id.alternative_vehicle_list;
      RecyclerView alternativeVehicleList = rootView.findViewById(id);
      if (alternativeVehicleList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AlternativeVehicleListBinding((LinearLayout) rootView, alternativeAvailableVehicle,
          alternativeVehicleList);
    }
    // Builds the message from the last ID tried, for example a message ending in
    // "id/alternative_vehicle_list" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
