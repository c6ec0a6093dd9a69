/*
 * Binds MyTripsFragment's swipe-refresh container and list to views under a given root and clears
 * them again on unbind. There is no window-based constructor, so the caller must pass the
 * fragment's inflated view.
 */
package com.dranoza.dranoza.ui.book.trips;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class MyTripsFragment_ViewBinding implements Unbinder {
  private MyTripsFragment target;

  public MyTripsFragment_ViewBinding(MyTripsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_trip_vehicle_card, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTripsFragment target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
