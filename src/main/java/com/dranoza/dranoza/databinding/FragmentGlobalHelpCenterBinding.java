/*
 * Gives typed access to the views of the global help center layout. inflate builds the tree from
 * R.layout.fragment_global_help_center and hands the root to bind. bind finds each required child
 * by id, casts the root for the screen field and calls the private constructor once everything is
 * present. Any missing id ends the search with a NullPointerException naming that id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.dranoza.R;

public final class FragmentGlobalHelpCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SingleLineItem electricVehicleHelp;

  @NonNull
  public final SingleLineItem globalHelp;

  /**
   * This is the same object as rootView: bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout globalHelpCenterScreen;

  @NonNull
  public final NestedScrollView globalHelpCenterScrollView;

  @NonNull
  public final Toolbar globalHelpCenterToolbar;

  private FragmentGlobalHelpCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SingleLineItem electricVehicleHelp, @NonNull SingleLineItem globalHelp,
      @NonNull CoordinatorLayout globalHelpCenterScreen,
      @NonNull NestedScrollView globalHelpCenterScrollView,
      @NonNull Toolbar globalHelpCenterToolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.electricVehicleHelp = electricVehicleHelp;
    this.globalHelp = globalHelp;
    this.globalHelpCenterScreen = globalHelpCenterScreen;
    this.globalHelpCenterScrollView = globalHelpCenterScrollView;
    this.globalHelpCenterToolbar = globalHelpCenterToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while attachment is always done by
    // the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_global_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalHelpCenterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // Checks run in this order, so a layout missing both the collapsing toolbar and the scroll
      // view reports the collapsing toolbar.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.electric_vehicle_help;
      SingleLineItem electricVehicleHelp = ViewBindings.findChildViewById(rootView, id);
      if (electricVehicleHelp == null) {
        break missingId;
      }

      id = R.id.global_help;
      SingleLineItem globalHelp = ViewBindings.findChildViewById(rootView, id);
      if (globalHelp == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException, and only
      // after the three lookups above have succeeded.
      CoordinatorLayout globalHelpCenterScreen = (CoordinatorLayout) rootView;

      id = R.id.global_help_center_scroll_view;
      NestedScrollView globalHelpCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (globalHelpCenterScrollView == null) {
        break missingId;
      }

      id = R.id.global_help_center_toolbar;
      Toolbar globalHelpCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalHelpCenterToolbar == null) {
        break missingId;
      }

      // Both CoordinatorLayout arguments are the same root object. Their positions must still
      // match the constructor so that rootView and globalHelpCenterScreen each receive it.
      return new FragmentGlobalHelpCenterBinding((CoordinatorLayout) rootView, collapsingToolbar,
          electricVehicleHelp, globalHelp, globalHelpCenterScreen, globalHelpCenterScrollView,
          globalHelpCenterToolbar);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.dranoza.dranoza:id/global_help.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for the first failed lookup only. Later ids are never checked, so
    // fixing one missing view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
