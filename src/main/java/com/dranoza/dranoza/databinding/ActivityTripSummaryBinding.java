/*
 * Gives typed access to the views of the activity_trip_summary layout, whose root is a
 * SwipeRefreshLayout. Both inflate methods end in bind. bind looks up six child IDs in order and
 * throws on the first one that is absent, naming it. The root itself needs no lookup.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityTripSummaryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView drivingTimeTotal;

  @NonNull
  public final TextView drivingTimes;

  @NonNull
  public final LinearLayout onDemandEndSummary;

  @NonNull
  public final TextView summaryActualCost;

  /**
   * Same object as rootView, because bind passes the root cast to SwipeRefreshLayout for both
   * arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleInfo;

  private ActivityTripSummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView drivingTimeTotal, @NonNull TextView drivingTimes,
      @NonNull LinearLayout onDemandEndSummary, @NonNull TextView summaryActualCost,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleInfo) {
    this.rootView = rootView;
    this.drivingTimeTotal = drivingTimeTotal;
    this.drivingTimes = drivingTimes;
    this.onDemandEndSummary = onDemandEndSummary;
    this.summaryActualCost = summaryActualCost;
    this.swipeRefresh = swipeRefresh;
    this.vehicleImage = vehicleImage;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards only when asked, so the returned
    // root is always the layout's own root; a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSummaryBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so after a break it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.driving_time_total;
      TextView drivingTimeTotal = rootView.findViewById(id);
      if (drivingTimeTotal == null) {
        break missingId;
      }

      id = R.id.driving_times;
      TextView drivingTimes = rootView.findViewById(id);
      if (drivingTimes == null) {
        break missingId;
      }

      id = R.id.on_demand_end_summary;
      LinearLayout onDemandEndSummary = rootView.findViewById(id);
      if (onDemandEndSummary == null) {
        break missingId;
      }

      id = R.id.summary_actual_cost;
      TextView summaryActualCost = rootView.findViewById(id);
      if (summaryActualCost == null) {
        break missingId;
      }

      // The refresh container is the root view itself, so it is cast rather than looked up and
      // cannot be missing; a root of another type throws ClassCastException here, before the last
      // two IDs are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = com.zc.android.R.id.vehicle_image;
      ImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      TextView vehicleInfo = rootView.findViewById(id);
      if (vehicleInfo == null) {
        break missingId;
      }

      return new ActivityTripSummaryBinding((SwipeRefreshLayout) rootView, drivingTimeTotal,
          drivingTimes, onDemandEndSummary, summaryActualCost, swipeRefresh, vehicleImage,
          vehicleInfo);
    }
    // Example: if summary_actual_cost is absent, the three earlier lookups passed, id holds that
    // ID, and the message names it through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
