/*
 * Maps the fragment_feature_flags layout onto typed fields: a ScrollView root holding
 * DriverFeaturesView, TripFeaturesView and four LinearLayout containers. inflate builds the layout
 * and hands it to bind. bind looks up all six children by ID, throws on the first that is absent,
 * and only then constructs the binding. The root appears in no public field and is reached through
 * getRoot().
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.dev.featureflags.views.DriverFeaturesView;
import com.dranoza.dranoza.ui.dev.featureflags.views.TripFeaturesView;

public final class FragmentFeatureFlagsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DriverFeaturesView driverFeatures;

  @NonNull
  public final LinearLayout featureFlags;

  @NonNull
  public final LinearLayout optimizelyFlags;

  @NonNull
  public final LinearLayout optimizelyMultivariateTests;

  @NonNull
  public final LinearLayout optimizelyTests;

  @NonNull
  public final TripFeaturesView tripFeatures;

  private FragmentFeatureFlagsBinding(@NonNull ScrollView rootView,
      @NonNull DriverFeaturesView driverFeatures, @NonNull LinearLayout featureFlags,
      @NonNull LinearLayout optimizelyFlags, @NonNull LinearLayout optimizelyMultivariateTests,
      @NonNull LinearLayout optimizelyTests, @NonNull TripFeaturesView tripFeatures) {
    this.rootView = rootView;
    this.driverFeatures = driverFeatures;
    this.featureFlags = featureFlags;
    this.optimizelyFlags = optimizelyFlags;
    this.optimizelyMultivariateTests = optimizelyMultivariateTests;
    this.optimizelyTests = optimizelyTests;
    this.tripFeatures = tripFeatures;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feature_flags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureFlagsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.driver_features;
      // The variable's type fixes the cast done by the generic lookup. A view with this ID of
      // another class therefore throws ClassCastException instead of breaking to the missing-view
      // error.
      DriverFeaturesView driverFeatures = ViewBindings.findChildViewById(rootView, id);
      if (driverFeatures == null) {
        break missingId;
      }

      // This ID name is camelCase, unlike the other IDs looked up here, and must match R.id
      // exactly as written.
      id = R.id.featureFlags;
      LinearLayout featureFlags = ViewBindings.findChildViewById(rootView, id);
      if (featureFlags == null) {
        break missingId;
      }

      id = R.id.optimizely_flags;
      LinearLayout optimizelyFlags = ViewBindings.findChildViewById(rootView, id);
      if (optimizelyFlags == null) {
        break missingId;
      }

      id = R.id.optimizely_multivariate_tests;
      LinearLayout optimizelyMultivariateTests = ViewBindings.findChildViewById(rootView, id);
      if (optimizelyMultivariateTests == null) {
        break missingId;
      }

      id = R.id.optimizely_tests;
      LinearLayout optimizelyTests = ViewBindings.findChildViewById(rootView, id);
      if (optimizelyTests == null) {
        break missingId;
      }

      // Checked last, so the error names trip_features only when all five earlier views were
      // found.
      id = R.id.trip_features;
      TripFeaturesView tripFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tripFeatures == null) {
        break missingId;
      }

      return new FragmentFeatureFlagsBinding((ScrollView) rootView, driverFeatures, featureFlags,
          optimizelyFlags, optimizelyMultivariateTests, optimizelyTests, tripFeatures);
    }
    // id still holds the value set before the failed lookup, which getResourceName renders as
    // package:type/entry, for example <package>:id/optimizely_tests.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
