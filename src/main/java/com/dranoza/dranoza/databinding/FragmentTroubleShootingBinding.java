/*
 * Holds typed references to the trouble-shooting layout's views: a collapsing toolbar, a toolbar,
 * a nested scroll view and a recycler view under a CoordinatorLayout root. Both inflate overloads
 * inflate R.layout.fragment_trouble_shooting and pass the root to bind. bind looks up each
 * required ID and throws a NullPointerException naming the first one that is missing.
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

public final class FragmentTroubleShootingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the same object as the root: bind assigns the root itself rather than looking up an
   * ID.
   */
  @NonNull
  public final CoordinatorLayout helpCenterScreen;

  @NonNull
  public final NestedScrollView helpCenterScrollView;

  @NonNull
  public final Toolbar helpCenterToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTroubleShootingBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentTroubleShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_trouble_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleShootingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Successful paths return from inside this block; the code after it runs only after a break.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup is made here. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTroubleShootingBinding((CoordinatorLayout) rootView, collapsingToolbar,
          helpCenterScreen, helpCenterScrollView, helpCenterToolbar, recyclerView);
    }
    // id holds the ID that failed. For example, if only the recycler view is absent, the first
    // three lookups pass, id equals R.id.recycler_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
