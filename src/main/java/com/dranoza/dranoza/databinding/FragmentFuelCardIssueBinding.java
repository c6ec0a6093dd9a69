/*
 * Gives typed access to the views of the fuel-card-issue layout. inflate builds the tree from
 * R.layout.fragment_fuel_card_issue and passes its root to bind. bind walks a fixed list of ids,
 * casts the root for the screen field and wraps the included loading view in its own binding
 * class. It then fills the private constructor in one call. Any id that is not found stops the
 * walk, and a NullPointerException naming that id is thrown instead of returning a partial
 * binding. Callers reach every view through the final public fields, and the root through getRoot.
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

public final class FragmentFuelCardIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup categories;

  @NonNull
  public final TextView fuelCardContent;

  /**
   * This is the same object as rootView, reached by casting the root instead of by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout fuelCardIssueRoot;

  @NonNull
  public final RadioButton fuelCardMissingCategory;

  @NonNull
  public final ScreenListEditText fuelCardNumber;

  /**
   * This ConstraintLayout helper has an id like any other view, and bind requires it, so a layout
   * variant without it fails to bind.
   */
  @NonNull
  public final Group fuelCardViewGroup;

  @NonNull
  public final RadioButton fuelCardWontWorkCategory;

  @NonNull
  public final TextView getReimbursedButton;

  /**
   * Both guidelines are required in the same way, even though they take part only in positioning.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView learnMoreButton;

  /**
   * Holds the LoadingIndicatorBinding built from the view with id loading, not that view itself.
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

  private FragmentFuelCardIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup categories, @NonNull TextView fuelCardContent,
      @NonNull CoordinatorLayout fuelCardIssueRoot,
      @NonNull RadioButton fuelCardMissingCategory, @NonNull ScreenListEditText fuelCardNumber,
      @NonNull Group fuelCardViewGroup, @NonNull RadioButton fuelCardWontWorkCategory,
      @NonNull TextView getReimbursedButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView learnMoreButton,
      @NonNull LoadingIndicatorBinding loading, @NonNull ConstraintLayout lowFuelView,
      @NonNull TextView selectIssueView, @NonNull MaterialButton submitButton,
      @NonNull Toolbar toolbar, @NonNull TextView warningCardNumber) {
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
  public static FragmentFuelCardIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and a true
    // attachToParent adds the root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuel_card_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardIssueBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, a layout lacking both categories and toolbar reports categories.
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

      // The root cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException only after categories and fuelCardContent were found.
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
      // The lookup is typed as a plain View because the field keeps a binding, not the view
      // itself.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This step runs only after the null check above, so the loading view passed in is always
      // non-null. Any failure inside the nested bind comes from that class, not from this one's
      // missing-id path.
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

      // The arguments must follow the constructor's parameter order exactly. Two adjacent
      // parameters of the same type, such as the two guidelines or the two radio buttons, would
      // compile even if swapped.
      return new FragmentFuelCardIssueBinding((CoordinatorLayout) rootView, categories,
          fuelCardContent, fuelCardIssueRoot, fuelCardMissingCategory, fuelCardNumber,
          fuelCardViewGroup, fuelCardWontWorkCategory, getReimbursedButton, guidelineLeft,
          guidelineRight, learnMoreButton, loadingBinding, lowFuelView, selectIssueView,
          submitButton, toolbar, warningCardNumber);
    }
    // id still holds the value from the failed lookup, so the message names that view rather than
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
