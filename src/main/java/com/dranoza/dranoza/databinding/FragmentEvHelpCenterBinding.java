/*
 * Binds the fragment_ev_help_center layout to typed fields: a CoordinatorLayout holding a
 * collapsing toolbar, a toolbar, a nested scroll view and a recycler view. Inflating through
 * either inflate overload ends in bind, which finds each child by ID and throws as soon as one is
 * missing. The root is both rootView and helpCenterScreen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.dranoza.R;

public final class FragmentEvHelpCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout helpCenterScreen;

  @NonNull
  public final NestedScrollView helpCenterScrollView;

  @NonNull
  public final Toolbar helpCenterToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEvHelpCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout helpCenterScreen,
      @NonNull NestedScrollView helpCenterScrollView, @NonNull Toolbar helpCenterToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.helpCenterScreen = helpCenterScreen;
    this.helpCenterScrollView = helpCenterScrollView;
    this.helpCenterToolbar = helpCenterToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. Here parent only informs the root's
    // layout params, and the addView call below does any attaching.
    View root = inflater.inflate(R.layout.fragment_ev_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvHelpCenterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The search runs in field order, so with both collapsing_toolbar and recycler_view absent
      // the error names collapsing_toolbar, the first one checked.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. If the root is not a CoordinatorLayout,
      // this cast fails with ClassCastException before the remaining lookups run.
      CoordinatorLayout helpCenterScreen = (CoordinatorLayout) rootView;

      id = R.id.help_center_scroll_view;
      NestedScrollView helpCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterScrollView == null) {
        break missingId;
      }

      id = R.id.help_center_toolbar;
      Toolbar helpCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all six fields are filled.
      return new FragmentEvHelpCenterBinding((CoordinatorLayout) rootView, collapsingToolbar,
          helpCenterScreen, helpCenterScrollView, helpCenterToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
