/*
 * Binds the views of the reporting-categories layout to typed, non-null fields so callers reach
 * them without their own lookups. Both inflate methods end in bind, and a root inflated elsewhere
 * can also be passed to bind directly. bind finds each required child by ID, wraps the loading
 * indicator in its own binding, and builds the instance through the private constructor. If any
 * child is missing it throws rather than return a partial binding, and every field is final, so
 * one binding describes one view tree for its whole life.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.report.CategoriesView;
import com.dranoza.dranoza.widgets.TwoButtonBar;

/**
 * Instances come only from bind, the sole caller of the private constructor, so every field is set
 * once from a checked view tree.
 */
public final class FragmentReportingCategoriesBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than publicly; it is the same object as reportingHubRoot,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TwoButtonBar categoriesButtons;

  @NonNull
  public final NestedScrollView categoriesScrollView;

  @NonNull
  public final CategoriesView categoriesView;

  /**
   * Holds a LoadingIndicatorBinding built from the child with ID loading_indicator_view, not the
   * View itself, so the indicator's views are reached through it.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final EditText otherEditText;

  @NonNull
  public final TextInputLayout otherInput;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final CoordinatorLayout reportingHubRoot;

  @NonNull
  public final LinearLayout reviewTimeLeftContainer;

  @NonNull
  public final TextView reviewTimeLeftLabel;

  @NonNull
  public final TextView somethingElse;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View timerAndButtonsMargin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReportingCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoButtonBar categoriesButtons, @NonNull NestedScrollView categoriesScrollView,
      @NonNull CategoriesView categoriesView, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull EditText otherEditText, @NonNull TextInputLayout otherInput,
      @NonNull ProgressBar reportProgress, @NonNull CoordinatorLayout reportingHubRoot,
      @NonNull LinearLayout reviewTimeLeftContainer, @NonNull TextView reviewTimeLeftLabel,
      @NonNull TextView somethingElse, @NonNull TextView subtitle,
      @NonNull View timerAndButtonsMargin, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoriesButtons = categoriesButtons;
    this.categoriesScrollView = categoriesScrollView;
    this.categoriesView = categoriesView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.otherEditText = otherEditText;
    this.otherInput = otherInput;
    this.reportProgress = reportProgress;
    this.reportingHubRoot = reportingHubRoot;
    this.reviewTimeLeftContainer = reviewTimeLeftContainer;
    this.reviewTimeLeftLabel = reviewTimeLeftLabel;
    this.somethingElse = somethingElse;
    this.subtitle = subtitle;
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
   * With no parent the root gets no layout params from a container and is attached nowhere; the
   * caller must add it to be shown.
   */
  @NonNull
  public static FragmentReportingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; addView attaches the root
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentReportingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than parent;
    // bind needs that root to search and to cast.
    View root = inflater.inflate(R.layout.fragment_reporting_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the cast for reportingHubRoot throws
   * ClassCastException once the lookups before it succeed.
   */
  @NonNull
  public static FragmentReportingCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // break skips the rest of the block and leaves id holding the ID not found; if
    // categories_buttons exists but categories_scroll_view does not, id is
    // R.id.categories_scroll_view at the name lookup.
    missingId: {
      id = R.id.categories_buttons;
      TwoButtonBar categoriesButtons = ViewBindings.findChildViewById(rootView, id);
      if (categoriesButtons == null) {
        break missingId;
      }

      id = R.id.categories_scroll_view;
      NestedScrollView categoriesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScrollView == null) {
        break missingId;
      }

      id = R.id.categories_view;
      CategoriesView categoriesView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // The null check comes first, so an absent indicator is reported under its own ID rather
      // than failing inside the nested bind.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.other_edit_text;
      EditText otherEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherEditText == null) {
        break missingId;
      }

      id = R.id.other_input;
      TextInputLayout otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById looks only among the root's children and their
      // descendants and never returns the root itself.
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

      id = R.id.something_else;
      TextView somethingElse = ViewBindings.findChildViewById(rootView, id);
      if (somethingElse == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      return new FragmentReportingCategoriesBinding((CoordinatorLayout) rootView,
          categoriesButtons, categoriesScrollView, categoriesView, binding_loadingIndicatorView,
          otherEditText, otherInput, reportProgress, reportingHubRoot, reviewTimeLeftContainer,
          reviewTimeLeftLabel, somethingElse, subtitle, timerAndButtonsMargin, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above the message ends in id/categories_scroll_view, since getResourceName
    // returns the full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
