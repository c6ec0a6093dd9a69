/*
 * Binds trip_cost_estimator_map, a layout whose only bound view is its LinearLayout root. No child
 * lookups are made, so bind can never report a missing id; it only rejects a null root and casts.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class TripCostEstimatorMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field for callers that add content to the map
   * area.
   */
  @NonNull
  public final LinearLayout mapRootLayout;

  private TripCostEstimatorMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mapRootLayout) {
    this.rootView = rootView;
    this.mapRootLayout = mapRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCostEstimatorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCostEstimatorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trip_cost_estimator_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCostEstimatorMapBinding bind(@NonNull View rootView) {
    // This explicit null check exists because no resource lookup follows to fail first; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout mapRootLayout = (LinearLayout) rootView;

    return new TripCostEstimatorMapBinding((LinearLayout) rootView, mapRootLayout);
  }
}
