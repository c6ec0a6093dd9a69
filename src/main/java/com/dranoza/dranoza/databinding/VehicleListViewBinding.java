/*
 * Holds typed references to the views of the vehicle_list_view layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by ID, wraps the included no-results view in its own
 * NoResultsViewBinding, and stores everything in one immutable instance. If a child is absent,
 * bind throws a NullPointerException naming the first missing ID instead of returning a partly
 * filled binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class VehicleListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final NoResultsViewBinding noResultsView;

  @NonNull
  public final ComposeView stickyHeaderVehiclesList;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout vehicleListContainer;

  @NonNull
  public final RecyclerView vehiclesList;

  private VehicleListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView loadingTextView, @NonNull NoResultsViewBinding noResultsView,
      @NonNull ComposeView stickyHeaderVehiclesList, @NonNull CoordinatorLayout vehicleListContainer,
      @NonNull RecyclerView vehiclesList) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
    this.noResultsView = noResultsView;
    this.stickyHeaderVehiclesList = stickyHeaderVehiclesList;
    this.vehicleListContainer = vehicleListContainer;
    this.vehiclesList = vehiclesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added on the next step only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vehicle_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID that was not found; only the first missing view is reported.
    missingId: {
      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.no_results_view;
      View noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }
      // The included view's root is handed to NoResultsViewBinding.bind, which checks that
      // layout's own children and can throw on its own.
      NoResultsViewBinding binding_noResultsView = NoResultsViewBinding.bind(noResultsView);

      id = R.id.sticky_header_vehicles_list;
      ComposeView stickyHeaderVehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderVehiclesList == null) {
        break missingId;
      }

      // The root itself serves as the container, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      CoordinatorLayout vehicleListContainer = (CoordinatorLayout) rootView;

      id = R.id.vehicles_list;
      RecyclerView vehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesList == null) {
        break missingId;
      }

      return new VehicleListViewBinding((CoordinatorLayout) rootView, loadingTextView,
          binding_noResultsView, stickyHeaderVehiclesList, vehicleListContainer, vehiclesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
