/*
 * Binds the activity_low_fuel_report layout. The inflate overloads inflate it and hand the root to
 * bind, which looks up each required view below the root in a fixed order. The included loading
 * indicator is wrapped in its own binding. The root itself is exposed twice, through getRoot and
 * as lowFuelReportRoot. Binding either completes with every field non-null or throws a
 * NullPointerException naming the first missing view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class ActivityLowFuelReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPhotosButton;

  @NonNull
  public final TextView addPhotosLabel;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * This holds the included layout's binding rather than a View, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView lowFuelContent;

  /**
   * This is the same CoordinatorLayout instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout lowFuelReportRoot;

  @NonNull
  public final FlexboxLayout lowFuelReportSelectionBox;

  @NonNull
  public final ConstraintLayout lowFuelView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after all lookups succeed.
   */
  private ActivityLowFuelReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhotosButton, @NonNull TextView addPhotosLabel,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull TextView lowFuelContent,
      @NonNull CoordinatorLayout lowFuelReportRoot,
      @NonNull FlexboxLayout lowFuelReportSelectionBox, @NonNull ConstraintLayout lowFuelView,
      @NonNull MaterialButton submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.addPhotosLabel = addPhotosLabel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.loadingIndicatorView = loadingIndicatorView;
    this.lowFuelContent = lowFuelContent;
    this.lowFuelReportRoot = lowFuelReportRoot;
    this.lowFuelReportSelectionBox = lowFuelReportSelectionBox;
    this.lowFuelView = lowFuelView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowFuelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowFuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns the layout root itself. When
    // attachToParent is set, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_low_fuel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout carrying these ids with these view types. Each view is
   * found anywhere below the root, not only among its direct children.
   */
  @NonNull
  public static ActivityLowFuelReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.add_photos_button;
      ImageView addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.add_photos_label;
      TextView addPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosLabel == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Any exception from the include's own bind leaves this method uncaught, before the later
      // views are checked.
      LoadingIndicatorBinding loadingIndicatorViewBinding = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.low_fuel_content;
      TextView lowFuelContent = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelContent == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root's view is taken by a cast. A
      // root that is not a CoordinatorLayout throws ClassCastException here rather than the
      // missing-view message.
      CoordinatorLayout lowFuelReportRoot = (CoordinatorLayout) rootView;

      id = R.id.low_fuel_report_selection_box;
      FlexboxLayout lowFuelReportSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelReportSelectionBox == null) {
        break missingId;
      }

      id = R.id.low_fuel_view;
      ConstraintLayout lowFuelView = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLowFuelReportBinding((CoordinatorLayout) rootView, addPhotosButton,
          addPhotosLabel, guidelineLeft, guidelineRight, loadingIndicatorViewBinding, lowFuelContent,
          lowFuelReportRoot, lowFuelReportSelectionBox, lowFuelView, submitButton, toolbar);
    }
    // id still holds the lookup that failed. For example, if add_photos_button and
    // add_photos_label are present but guideline_left is missing, id is R.id.guideline_left, and
    // getResourceName turns it into the full package:id/guideline_left name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
