/*
 * Gives typed access to the views of the fragment_vehicle_types_and_models layout: a
 * ConstraintLayout root with an app bar, a toolbar, two Button filters and a ViewPager2. Either
 * inflate overload builds the tree and hands its root to bind; bind can also wrap an existing
 * tree. bind checks the five children in a fixed order and fails on the first absent one. Only a
 * complete set reaches the private constructor, and the resulting fields are never reassigned.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentVehicleTypesAndModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button modelFilterButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button typeFilterButton;

  @NonNull
  public final ViewPager2 vehicleTypesAndModelsViewPager;

  private FragmentVehicleTypesAndModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button modelFilterButton, @NonNull Toolbar toolbar,
      @NonNull Button typeFilterButton, @NonNull ViewPager2 vehicleTypesAndModelsViewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.modelFilterButton = modelFilterButton;
    this.toolbar = toolbar;
    this.typeFilterButton = typeFilterButton;
    this.vehicleTypesAndModelsViewPager = vehicleTypesAndModelsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, so it has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the parent only informs how the root is inflated.
    // Attaching happens only through addView below, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_types_and_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleTypesAndModelsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order app bar, model filter, toolbar, type filter, pager. For example, if
    // both buttons were absent, id would end as R.id.model_filter_button, because the search stops
    // at the first failure.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.model_filter_button;
      Button modelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (modelFilterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_filter_button;
      Button typeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterButton == null) {
        break missingId;
      }

      id = R.id.vehicle_types_and_models_view_pager;
      ViewPager2 vehicleTypesAndModelsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypesAndModelsViewPager == null) {
        break missingId;
      }

      // Casting the root without a check means a root of another type throws ClassCastException,
      // not the missing-view error.
      return new FragmentVehicleTypesAndModelsBinding((ConstraintLayout) rootView, appBar,
          modelFilterButton, toolbar, typeFilterButton, vehicleTypesAndModelsViewPager);
    }
    // Only reachable by a break, so id always holds the id of a lookup that returned null here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
