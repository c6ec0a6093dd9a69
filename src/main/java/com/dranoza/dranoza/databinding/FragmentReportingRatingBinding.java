/*
 * Wraps the rating screen's view tree and exposes its ten required child views as final fields.
 * Either inflate method builds the tree from R.layout.fragment_reporting_rating and hands the root
 * to bind. bind looks each child up by ID in a fixed order and stops at the first absent one with
 * a NullPointerException naming that ID. The root must be a CoordinatorLayout, and it is stored
 * both as the private root and as reportingHubRoot. The private constructor sets every field once,
 * so a binding never changes which views it refers to.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.TwoButtonBar;

public final class FragmentReportingRatingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TwoButtonBar ratingButtons;

  @NonNull
  public final NestedScrollView ratingScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar reportProgress;

  /**
   * Not found by lookup: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final CoordinatorLayout reportingHubRoot;

  @NonNull
  public final LinearLayout reviewTimeLeftContainer;

  @NonNull
  public final TextView reviewTimeLeftLabel;

  @NonNull
  public final View timerAndButtonsMargin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReportingRatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoButtonBar ratingButtons, @NonNull NestedScrollView ratingScrollView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar reportProgress,
      @NonNull CoordinatorLayout reportingHubRoot,
      @NonNull LinearLayout reviewTimeLeftContainer, @NonNull TextView reviewTimeLeftLabel,
      @NonNull View timerAndButtonsMargin, @NonNull TextView title, @NonNull Toolbar toolbar) {
    // Reached only from bind after every lookup has succeeded, so none of these assignments ever
    // stores null.
    this.rootView = rootView;
    this.ratingButtons = ratingButtons;
    this.ratingScrollView = ratingScrollView;
    this.recyclerView = recyclerView;
    this.reportProgress = reportProgress;
    this.reportingHubRoot = reportingHubRoot;
    this.reviewTimeLeftContainer = reviewTimeLeftContainer;
    this.reviewTimeLeftLabel = reviewTimeLeftLabel;
    this.timerAndButtonsMargin = timerAndButtonsMargin;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the step below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_reporting_rating, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportingRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so the error can name its ID.
    int id;
    missingId: {
      id = R.id.rating_buttons;
      // findChildViewById searches only below rootView, so a view whose ID matches the root itself
      // is not returned here.
      TwoButtonBar ratingButtons = ViewBindings.findChildViewById(rootView, id);
      if (ratingButtons == null) {
        break missingId;
      }

      id = R.id.rating_scroll_view;
      NestedScrollView ratingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ratingScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      // There is no ID check here: if the root is not a CoordinatorLayout, this cast throws
      // ClassCastException rather than the missing-ID error.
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

      return new FragmentReportingRatingBinding((CoordinatorLayout) rootView, ratingButtons,
          ratingScrollView, recyclerView, reportProgress, reportingHubRoot, reviewTimeLeftContainer,
          reviewTimeLeftLabel, timerAndButtonsMargin, title, toolbar);
    }
    // Only the first missing ID in the order above is reported. For example, if both title and
    // toolbar are absent, the message names the title ID, because toolbar is never looked up.
    // getResourceName returns the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
