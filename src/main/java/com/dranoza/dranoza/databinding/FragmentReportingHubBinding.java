/*
 * Binds the views of the reporting hub layout, such as the call row, two TwoLineItem entries, a
 * submit button, the review timer and the toolbar, to typed, non-null fields. Callers inflate the
 * layout with either inflate method or pass an existing root to bind. bind checks each required
 * child by ID in a fixed order and constructs the binding only when all are present; otherwise it
 * throws with the resource name of the first one missing. Fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

/**
 * The private constructor is called only from bind, so every instance has passed the full set of
 * ID checks.
 */
public final class FragmentReportingHubBinding implements ViewBinding {
  /**
   * Same object as reportingHubRoot; both come from the one cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TwoLineItem exteriorView;

  @NonNull
  public final NestedScrollView hubScrollView;

  @NonNull
  public final TwoLineItem interiorView;

  @NonNull
  public final ProgressBar reportProgress;

  /**
   * Set from the root view itself, not found by ID, so its presence is not checked like the other
   * fields.
   */
  @NonNull
  public final CoordinatorLayout reportingHubRoot;

  @NonNull
  public final LinearLayout reviewTimeLeftContainer;

  @NonNull
  public final TextView reviewTimeLeftLabel;

  @NonNull
  public final MaterialButton submitReport;

  @NonNull
  public final View timerAndButtonsMargin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReportingHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView callImage, @NonNull RelativeLayout callLayout, @NonNull TextView callText,
      @NonNull TextView description, @NonNull TwoLineItem exteriorView,
      @NonNull NestedScrollView hubScrollView, @NonNull TwoLineItem interiorView,
      @NonNull ProgressBar reportProgress, @NonNull CoordinatorLayout reportingHubRoot,
      @NonNull LinearLayout reviewTimeLeftContainer, @NonNull TextView reviewTimeLeftLabel,
      @NonNull MaterialButton submitReport, @NonNull View timerAndButtonsMargin,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.callText = callText;
    this.description = description;
    this.exteriorView = exteriorView;
    this.hubScrollView = hubScrollView;
    this.interiorView = interiorView;
    this.reportProgress = reportProgress;
    this.reportingHubRoot = reportingHubRoot;
    this.reviewTimeLeftContainer = reviewTimeLeftContainer;
    this.reviewTimeLeftLabel = reviewTimeLeftLabel;
    this.submitReport = submitReport;
    this.timerAndButtonsMargin = timerAndButtonsMargin;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is not attached and receives no container layout params.
   */
  @NonNull
  public static FragmentReportingHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the root is added by a direct
   * parent.addView call.
   */
  @NonNull
  public static FragmentReportingHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_reporting_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; otherwise the cast for reportingHubRoot throws
   * ClassCastException after the earlier lookups succeed.
   */
  @NonNull
  public static FragmentReportingHubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookup order decides which ID is reported: if call_image and call_layout exist but call_text
    // does not, the break leaves id as R.id.call_text and the later views are not checked.
    missingId: {
      id = R.id.call_image;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.call_layout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exterior_view;
      TwoLineItem exteriorView = ViewBindings.findChildViewById(rootView, id);
      if (exteriorView == null) {
        break missingId;
      }

      id = R.id.hub_scroll_view;
      NestedScrollView hubScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hubScrollView == null) {
        break missingId;
      }

      id = R.id.interior_view;
      TwoLineItem interiorView = ViewBindings.findChildViewById(rootView, id);
      if (interiorView == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast and reused rather
      // than looked up.
      CoordinatorLayout reportingHubRoot = (CoordinatorLayout) rootView;

      id = R.id.review_time_left_container;
      LinearLayout reviewTimeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftContainer == null) {
        break missingId;
      }

      id = R.id.review_time_left_label;
      TextView reviewTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftLabel == null) {
        break missingId;
      }

      id = R.id.submit_report;
      MaterialButton submitReport = ViewBindings.findChildViewById(rootView, id);
      if (submitReport == null) {
        break missingId;
      }

      id = R.id.timer_and_buttons_margin;
      View timerAndButtonsMargin = ViewBindings.findChildViewById(rootView, id);
      if (timerAndButtonsMargin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded, so each argument is non-null.
      return new FragmentReportingHubBinding((CoordinatorLayout) rootView, callImage, callLayout,
          callText, description, exteriorView, hubScrollView, interiorView, reportProgress,
          reportingHubRoot, reviewTimeLeftContainer, reviewTimeLeftLabel, submitReport,
          timerAndButtonsMargin, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above the message ends in id/call_text, because getResourceName returns the
    // full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
