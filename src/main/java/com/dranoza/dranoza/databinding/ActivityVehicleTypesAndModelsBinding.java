/*
 * Wraps the vehicle types and models screen layout and gives callers typed references to its app
 * bar, toolbar, two filter buttons and view pager. Either inflate overload creates the view tree
 * and passes it to bind, which looks each required view up by id and then builds the holder. A
 * caller that already has the inflated tree can call bind directly. Views are resolved once at
 * construction, so every public field stays fixed for the life of the binding.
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

public final class ActivityVehicleTypesAndModelsBinding implements ViewBinding {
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

  private ActivityVehicleTypesAndModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button modelFilterButton,
      @NonNull Toolbar toolbar, @NonNull Button typeFilterButton,
      @NonNull ViewPager2 vehicleTypesAndModelsViewPager) {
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
  public static ActivityVehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached to a container nor given
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params, and attaching is done
    // separately below so that bind always receives the layout's own root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_types_and_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTypesAndModelsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and the first null breaks out with id still
    // naming that view, so later lookups are skipped. For example, if the toolbar is absent, id
    // equals R.id.toolbar and the exception message reports that resource name.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVehicleTypesAndModelsBinding((ConstraintLayout) rootView, appBar,
          modelFilterButton, toolbar, typeFilterButton, vehicleTypesAndModelsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
