/*
 * Wraps the inflated my-trips layout, holding a typed reference to each of its ten required child
 * views plus the LinearLayout root, so callers avoid repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every required child in a fixed
 * order, then either builds the binding through the private constructor or throws naming the first
 * missing id. All references are final and fixed at construction, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.account.AccountNoConnectionView;
import com.dranoza.dranoza.ui.shared.BalanceOverdueBanner;

public final class FragmentMyTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BalanceOverdueBanner balanceOverdueBanner;

  @NonNull
  public final View myTripOverlay;

  @NonNull
  public final RecyclerView myTripVehicleCard;

  @NonNull
  public final AccountNoConnectionView noConnectionView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView timelinessClock;

  @NonNull
  public final ConstraintLayout timelinessInfo;

  @NonNull
  public final TextView timelinessText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentMyTripsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BalanceOverdueBanner balanceOverdueBanner,
      @NonNull View myTripOverlay, @NonNull RecyclerView myTripVehicleCard,
      @NonNull AccountNoConnectionView noConnectionView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ImageView timelinessClock, @NonNull ConstraintLayout timelinessInfo,
      @NonNull TextView timelinessText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.balanceOverdueBanner = balanceOverdueBanner;
    this.myTripOverlay = myTripOverlay;
    this.myTripVehicleCard = myTripVehicleCard;
    this.noConnectionView = noConnectionView;
    this.swipeRefresh = swipeRefresh;
    this.timelinessClock = timelinessClock;
    this.timelinessInfo = timelinessInfo;
    this.timelinessText = timelinessText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root itself rather
    // than the parent, which is what bind needs; a given parent only supplies layout params.
    // Attaching is done separately below, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTripsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so when a lookup returns null and breaks out, id
    // still holds the missing view's id; the block is left only by a break or by the return. For
    // example, if swipe_refresh is absent, the first five lookups succeed, id is swipe_refresh at
    // the break, and the exception names it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.balance_overdue_banner;
      BalanceOverdueBanner balanceOverdueBanner = ViewBindings.findChildViewById(rootView, id);
      if (balanceOverdueBanner == null) {
        break missingId;
      }

      id = R.id.my_trip_overlay;
      View myTripOverlay = ViewBindings.findChildViewById(rootView, id);
      if (myTripOverlay == null) {
        break missingId;
      }

      id = R.id.my_trip_vehicle_card;
      RecyclerView myTripVehicleCard = ViewBindings.findChildViewById(rootView, id);
      if (myTripVehicleCard == null) {
        break missingId;
      }

      id = R.id.no_connection_view;
      AccountNoConnectionView noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.timeliness_clock;
      ImageView timelinessClock = ViewBindings.findChildViewById(rootView, id);
      if (timelinessClock == null) {
        break missingId;
      }

      id = R.id.timeliness_info;
      ConstraintLayout timelinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (timelinessInfo == null) {
        break missingId;
      }

      id = R.id.timeliness_text;
      TextView timelinessText = ViewBindings.findChildViewById(rootView, id);
      if (timelinessText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentMyTripsBinding((LinearLayout) rootView, appBarLayout,
          balanceOverdueBanner, myTripOverlay, myTripVehicleCard, noConnectionView, swipeRefresh,
          timelinessClock, timelinessInfo, timelinessText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
