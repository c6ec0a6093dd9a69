/*
 * Looks up the summary activity's seven views by id, either in a given view or in the activity
 * window's decor view, and assigns them to its fields. Each lookup throws if the view is missing
 * or, for typed ones, of the wrong class, and names the field in the message. unbind sets all
 * seven fields to null and throws if it is called twice.
 */
package com.dranoza.dranoza.ui.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class TripSummaryActivity_ViewBinding implements Unbinder {
  private TripSummaryActivity target;

  public TripSummaryActivity_ViewBinding(TripSummaryActivity target) {
    // The one-argument form searches the whole window, so it works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public TripSummaryActivity_ViewBinding(TripSummaryActivity target, View source) {
    this.target = target;

    target.summaryView = Utils.findRequiredView(source, R.id.on_demand_end_summary, "field 'summaryView'");
    // vehicleImage's id comes from another package's R class, not the app's own.
    target.vehicleImage = Utils.findRequiredViewAsType(source, com.zc.android.R.id.vehicle_image, "field 'vehicleImage'", ImageView.class);
    target.vehicleInfoText = Utils.findRequiredViewAsType(source, R.id.vehicle_info, "field 'vehicleInfoText'", TextView.class);
    target.totalDrivingTime = Utils.findRequiredViewAsType(source, R.id.driving_time_total, "field 'totalDrivingTime'", TextView.class);
    target.drivingTimes = Utils.findRequiredViewAsType(source, R.id.driving_times, "field 'drivingTimes'", TextView.class);
    target.summaryCost = Utils.findRequiredViewAsType(source, R.id.summary_actual_cost, "field 'summaryCost'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TripSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.summaryView = null;
    target.vehicleImage = null;
    target.vehicleInfoText = null;
    target.totalDrivingTime = null;
    target.drivingTimes = null;
    target.summaryCost = null;
    target.swipeRefreshLayout = null;
  }
}
