/*
 * Gives typed access to the fragment_location_search layout, whose root is a CoordinatorLayout
 * holding seven required views: an AppBarLayout, Toolbar, Button, ProgressBar, RecyclerView,
 * LinearLayout and EditText. Both inflate overloads end in bind. bind resolves the seven children
 * by id in a fixed order and passes them to the private constructor, so no instance exists with a
 * view missing. A missing id stops the build with a NullPointerException that names it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentLocationSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CoordinatorLayout the layout
   * was inflated into.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final LinearLayout searchBarView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLocationSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button cancelButton,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView locationsList,
      @NonNull LinearLayout searchBarView, @NonNull EditText searchText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cancelButton = cancelButton;
    this.loadingIndicator = loadingIndicator;
    this.locationsList = locationsList;
    this.searchBarView = searchBarView;
    this.searchText = searchText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent rather than the new root, and bind needs the root. Passing parent still lets the
    // inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so leaving this block by break leaves id set to
    // the first absent view. Lookups run appbar, cancelButton, loading_indicator, locationsList,
    // search_bar_view, searchText and then toolbar, and the rest are skipped once one fails.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.locationsList;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.search_bar_view;
      LinearLayout searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentLocationSearchBinding((CoordinatorLayout) rootView, appbar, cancelButton,
          loadingIndicator, locationsList, searchBarView, searchText, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the root's resources do not contain that id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
