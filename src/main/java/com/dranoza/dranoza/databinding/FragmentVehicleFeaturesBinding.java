/*
 * Gives typed access to the views of the fragment_vehicle_features layout: a ConstraintLayout root
 * holding an app bar, a toolbar, a scroll view and a LinearLayout list. Callers either use an
 * inflate overload, which builds the view tree and passes its root to bind, or call bind directly
 * on a tree that already exists. bind resolves every required child by id before the private
 * constructor runs. An instance therefore exists only when all four views were found, and its
 * public fields never change afterwards.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentVehicleFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout vehicleFeaturesAppbar;

  @NonNull
  public final LinearLayout vehicleFeaturesList;

  @NonNull
  public final ScrollView vehicleFeaturesScrollView;

  @NonNull
  public final Toolbar vehicleFeaturesToolbar;

  private FragmentVehicleFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout vehicleFeaturesAppbar, @NonNull LinearLayout vehicleFeaturesList,
      @NonNull ScrollView vehicleFeaturesScrollView, @NonNull Toolbar vehicleFeaturesToolbar) {
    this.rootView = rootView;
    this.vehicleFeaturesAppbar = vehicleFeaturesAppbar;
    this.vehicleFeaturesList = vehicleFeaturesList;
    this.vehicleFeaturesScrollView = vehicleFeaturesScrollView;
    this.vehicleFeaturesToolbar = vehicleFeaturesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only informs how the root is inflated;
    // attaching is done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFeaturesBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching. The first null result leaves the block with id still
    // naming that view, so a missing list ends it with id = R.id.vehicle_features_list and skips
    // the toolbar lookup.
    missingId: {
      id = R.id.vehicle_features_appbar;
      AppBarLayout vehicleFeaturesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesAppbar == null) {
        break missingId;
      }

      id = R.id.vehicle_features_list;
      LinearLayout vehicleFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesList == null) {
        break missingId;
      }

      id = R.id.vehicle_features_scroll_view;
      ScrollView vehicleFeaturesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesScrollView == null) {
        break missingId;
      }

      id = R.id.vehicle_features_toolbar;
      Toolbar vehicleFeaturesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four children were found.
      return new FragmentVehicleFeaturesBinding((ConstraintLayout) rootView, vehicleFeaturesAppbar,
          vehicleFeaturesList, vehicleFeaturesScrollView, vehicleFeaturesToolbar);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, giving a
    // message such as "Missing required view with ID:
    // com.dranoza.dranoza:id/vehicle_features_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
