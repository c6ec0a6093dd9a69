/*
 * Binds the layout behind the insurance options info screen. inflate creates it from
 * R.layout.fragment_insurance_options_more_info, and bind finds an action bar border view, the app
 * bar, an InsuranceOptionsView, a loading indicator and a toolbar under the CoordinatorLayout
 * root. The loading indicator view is wrapped in a nested LoadingIndicatorBinding, and a missing
 * id ends binding with a NullPointerException naming it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.InsuranceOptionsView;

public final class FragmentInsuranceOptionsMoreInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View actionBarBoarder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final InsuranceOptionsView insuranceOptions;

  /**
   * A nested binding built by LoadingIndicatorBinding.bind over the view with id
   * loading_indicator, so the indicator's inner views are reached through this object.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout protectionOptionInfoView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInsuranceOptionsMoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionBarBoarder, @NonNull AppBarLayout appBarLayout,
      @NonNull InsuranceOptionsView insuranceOptions,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull CoordinatorLayout protectionOptionInfoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarBoarder = actionBarBoarder;
    this.appBarLayout = appBarLayout;
    this.insuranceOptions = insuranceOptions;
    this.loadingIndicator = loadingIndicator;
    this.protectionOptionInfoView = protectionOptionInfoView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentInsuranceOptionsMoreInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_bar_boarder;
      View actionBarBoarder = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBoarder == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.insurance_options;
      InsuranceOptionsView insuranceOptions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptions == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      // The cast runs before the toolbar lookup, so a root of another type throws
      // ClassCastException even when the toolbar is also missing, and the missing-view error is
      // never reached.
      CoordinatorLayout protectionOptionInfoView = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field; both casts yield the same
      // object.
      return new FragmentInsuranceOptionsMoreInfoBinding((CoordinatorLayout) rootView, actionBarBoarder,
          appBarLayout, insuranceOptions, binding_loadingIndicator, protectionOptionInfoView,
          toolbar);
    }
    // id holds whichever lookup broke out, for example R.id.toolbar when only the toolbar is
    // absent, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInsuranceOptionsMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insurance_options_more_info, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added to it by hand
    // after being inflated detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceOptionsMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
