/*
 * Holds typed references to the views of the activity_fuel_card_issue layout, so callers read
 * fields instead of looking views up by id. Either inflate overload builds the layout and passes
 * its root to bind. bind finds each required view below the root, wraps the included loading view
 * in its own binding, and calls the private constructor once every view is found. A missing view
 * stops binding at that view and raises a NullPointerException naming it, so a constructed binding
 * never holds null fields. The fields are final and set once, so a binding always reflects the
 * view tree it was bound to.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListEditText;

/**
 * Every public field is final and non-null after construction, and getRoot returns the same
 * CoordinatorLayout object that fuelCardIssueRoot references.
 */
public final class ActivityFuelCardIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup categories;

  @NonNull
  public final TextView fuelCardContent;

  @NonNull
  public final CoordinatorLayout fuelCardIssueRoot;

  @NonNull
  public final RadioButton fuelCardMissingCategory;

  @NonNull
  public final ScreenListEditText fuelCardNumber;

  @NonNull
  public final Group fuelCardViewGroup;

  @NonNull
  public final RadioButton fuelCardWontWorkCategory;

  @NonNull
  public final TextView getReimbursedButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView learnMoreButton;

  /**
   * This holds a binding for an included layout rather than a plain View, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LoadingIndicatorBinding loading;

  @NonNull
  public final ConstraintLayout lowFuelView;

  @NonNull
  public final TextView selectIssueView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningCardNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are non-null
   * as annotated.
   */
  private ActivityFuelCardIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup categories, @NonNull TextView fuelCardContent,
      @NonNull CoordinatorLayout fuelCardIssueRoot, @NonNull RadioButton fuelCardMissingCategory,
      @NonNull ScreenListEditText fuelCardNumber, @NonNull Group fuelCardViewGroup,
      @NonNull RadioButton fuelCardWontWorkCategory, @NonNull TextView getReimbursedButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView learnMoreButton, @NonNull LoadingIndicatorBinding loading,
      @NonNull ConstraintLayout lowFuelView, @NonNull TextView selectIssueView,
      @NonNull MaterialButton submitButton, @NonNull Toolbar toolbar,
      @NonNull TextView warningCardNumber) {
    this.rootView = rootView;
    this.categories = categories;
    this.fuelCardContent = fuelCardContent;
    this.fuelCardIssueRoot = fuelCardIssueRoot;
    this.fuelCardMissingCategory = fuelCardMissingCategory;
    this.fuelCardNumber = fuelCardNumber;
    this.fuelCardViewGroup = fuelCardViewGroup;
    this.fuelCardWontWorkCategory = fuelCardWontWorkCategory;
    this.getReimbursedButton = getReimbursedButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.learnMoreButton = learnMoreButton;
    this.loading = loading;
    this.lowFuelView = lowFuelView;
    this.selectIssueView = selectIssueView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.warningCardNumber = warningCardNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout root itself
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fuel_card_issue, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. Each lookup searches anywhere beneath the root's
   * children, so how deeply a view is nested does not matter.
   */
  @NonNull
  public static ActivityFuelCardIssueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.categories;
      RadioGroup categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.fuel_card_content;
      TextView fuelCardContent = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardContent == null) {
        break missingId;
      }

      // findChildViewById looks only below the view it is given and never returns the root itself,
      // so the root's own view is taken by a cast. A root of another type throws
      // ClassCastException here, after the two lookups above have passed.
      CoordinatorLayout fuelCardIssueRoot = (CoordinatorLayout) rootView;

      id = R.id.fuel_card_missing_category;
      RadioButton fuelCardMissingCategory = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardMissingCategory == null) {
        break missingId;
      }

      id = R.id.fuel_card_number;
      ScreenListEditText fuelCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardNumber == null) {
        break missingId;
      }

      id = R.id.fuel_card_view_group;
      Group fuelCardViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardViewGroup == null) {
        break missingId;
      }

      id = R.id.fuel_card_wont_work_category;
      RadioButton fuelCardWontWorkCategory = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardWontWorkCategory == null) {
        break missingId;
      }

      id = R.id.get_reimbursed_button;
      TextView getReimbursedButton = ViewBindings.findChildViewById(rootView, id);
      if (getReimbursedButton == null) {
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

      id = R.id.learn_more_button;
      TextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is handed to LoadingIndicatorBinding.bind, so the field gets that binding.
      // Anything that call throws leaves this method before the remaining views are checked.
      LoadingIndicatorBinding loadingBinding = LoadingIndicatorBinding.bind(loading);

      id = R.id.low_fuel_view;
      ConstraintLayout lowFuelView = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelView == null) {
        break missingId;
      }

      id = R.id.select_issue_view;
      TextView selectIssueView = ViewBindings.findChildViewById(rootView, id);
      if (selectIssueView == null) {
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

      id = R.id.warning_card_number;
      TextView warningCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (warningCardNumber == null) {
        break missingId;
      }

      return new ActivityFuelCardIssueBinding((CoordinatorLayout) rootView, categories,
          fuelCardContent, fuelCardIssueRoot, fuelCardMissingCategory, fuelCardNumber,
          fuelCardViewGroup, fuelCardWontWorkCategory, getReimbursedButton, guidelineLeft,
          guidelineRight, learnMoreButton, loadingBinding, lowFuelView, selectIssueView,
          submitButton, toolbar, warningCardNumber);
    }
    // This is reached only through a break, so id still holds the failing lookup. For example,
    // with categories found and fuel_card_content missing, id is R.id.fuel_card_content, and
    // getResourceName turns it into the full package:id/fuel_card_content name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
