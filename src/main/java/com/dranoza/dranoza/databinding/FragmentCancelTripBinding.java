/*
 * Binds the cancel-trip screen: a FrameLayout root containing an app bar with a toolbar, a scroll
 * view, a bottom sheet container, a two-button bar widget and two included layouts. bind resolves
 * each child by id in a fixed order and turns the two includes into their own bindings. It either
 * returns the complete binding or throws an exception naming the first id not found. The inflate
 * overloads only create the layout and feed its root to bind.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.TwoButtonBar;


public final class FragmentCancelTripBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike bottomSheetContainer, which is also a FrameLayout, it is not
   * looked up by id; it is the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final AppBarLayout cancelTripAppbar;

  @NonNull
  public final ScrollView cancelTripScrollView;

  @NonNull
  public final Toolbar cancelTripToolbar;

  @NonNull
  public final EstimateCancelLayoutBinding estimateLayout;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * TwoButtonBar is an app widget type, so the id lookup casts straight to it, and a view with
   * this id of another class would fail with ClassCastException.
   */
  @NonNull
  public final TwoButtonBar twoButtonBar;

  private FragmentCancelTripBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull AppBarLayout cancelTripAppbar,
      @NonNull ScrollView cancelTripScrollView, @NonNull Toolbar cancelTripToolbar,
      @NonNull EstimateCancelLayoutBinding estimateLayout,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull TwoButtonBar twoButtonBar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.cancelTripAppbar = cancelTripAppbar;
    this.cancelTripScrollView = cancelTripScrollView;
    this.cancelTripToolbar = cancelTripToolbar;
    this.estimateLayout = estimateLayout;
    this.loadingIndicator = loadingIndicator;
    this.twoButtonBar = twoButtonBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so that inflate returns the inflated root for bind.
    // When the flag is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_cancel_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelTripBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error report.
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.cancel_trip_appbar;
      AppBarLayout cancelTripAppbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripAppbar == null) {
        break missingId;
      }

      id = R.id.cancel_trip_scroll_view;
      ScrollView cancelTripScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripScrollView == null) {
        break missingId;
      }

      id = R.id.cancel_trip_toolbar;
      Toolbar cancelTripToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripToolbar == null) {
        break missingId;
      }

      id = R.id.estimate_layout;
      View estimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class. Any exception raised inside
      // that nested bind propagates directly instead of passing through this method's missingId
      // exit.
      EstimateCancelLayoutBinding binding_estimateLayout = EstimateCancelLayoutBinding.bind(estimateLayout);

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.two_button_bar;
      TwoButtonBar twoButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seven lookups have passed, so a root
      // of another type throws ClassCastException.
      return new FragmentCancelTripBinding((FrameLayout) rootView, bottomSheetContainer,
          cancelTripAppbar, cancelTripScrollView, cancelTripToolbar, binding_estimateLayout,
          binding_loadingIndicator, twoButtonBar);
    }
    // id still holds the lookup that failed. For example, it yields
    // "com.dranoza.dranoza:id/loading_indicator" if that include is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
