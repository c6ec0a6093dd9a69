/*
 * Holds typed references to the privacy and legal screen's views: an app bar and toolbar, a title,
 * a linear main container, five single-line items and five plain divider views. bind checks each
 * of the fourteen child IDs in turn and builds the instance only if all are found. The two inflate
 * methods inflate the layout and hand its root to bind. Every public field is a descendant found
 * by ID; the root is reachable only through getRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.dranoza.R;


public final class FragmentPrivacyLegalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarNotifications;

  @NonNull
  public final SingleLineItem contractAddendum;

  @NonNull
  public final SingleLineItem deleteAccount;

  /**
   * Divider views are held as plain View, so bind accepts any view type under these IDs.
   */
  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final SingleLineItem memberAgreement;

  @NonNull
  public final SingleLineItem privacyPolicy;

  @NonNull
  public final SingleLineItem termUse;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarPrivacyLegal;

  private FragmentPrivacyLegalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarNotifications, @NonNull SingleLineItem contractAddendum,
      @NonNull SingleLineItem deleteAccount, @NonNull View dividerFive, @NonNull View dividerFour,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull LinearLayout mainContainer, @NonNull SingleLineItem memberAgreement,
      @NonNull SingleLineItem privacyPolicy, @NonNull SingleLineItem termUse,
      @NonNull TextView title, @NonNull Toolbar toolbarPrivacyLegal) {
    this.rootView = rootView;
    this.appBarNotifications = appBarNotifications;
    this.contractAddendum = contractAddendum;
    this.deleteAccount = deleteAccount;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.mainContainer = mainContainer;
    this.memberAgreement = memberAgreement;
    this.privacyPolicy = privacyPolicy;
    this.termUse = termUse;
    this.title = title;
    this.toolbarPrivacyLegal = toolbarPrivacyLegal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as a CoordinatorLayout; that type is fixed by the cast in bind, not by this
    // method.
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; with true it would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_privacy_legal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyLegalBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise the missing ID is reported.
    int id;
    // Every lookup assigns id first, so a break leaves id on the ID that failed; with fourteen
    // checks in a fixed order, only the first absent view is reported.
    missingId: {
      id = R.id.app_bar_notifications;
      AppBarLayout appBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotifications == null) {
        break missingId;
      }

      id = R.id.contract_addendum;
      SingleLineItem contractAddendum = ViewBindings.findChildViewById(rootView, id);
      if (contractAddendum == null) {
        break missingId;
      }

      id = R.id.delete_account;
      SingleLineItem deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.divider_five;
      // Typed as View, so any widget under this ID satisfies the check; only absence fails it.
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.member_agreement;
      SingleLineItem memberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (memberAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      SingleLineItem privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.term_use;
      SingleLineItem termUse = ViewBindings.findChildViewById(rootView, id);
      if (termUse == null) {
        break missingId;
      }

      // If this ID and an earlier one such as divider_two were both missing, the message would
      // name divider_two, because the block is left at the first failure.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_privacy_legal;
      Toolbar toolbarPrivacyLegal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacyLegal == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen children were found, so a wrong root type shows
      // up as ClassCastException only when no view is missing.
      return new FragmentPrivacyLegalBinding((CoordinatorLayout) rootView, appBarNotifications,
          contractAddendum, deleteAccount, dividerFive, dividerFour, dividerOne, dividerThree,
          dividerTwo, mainContainer, memberAgreement, privacyPolicy, termUse, title,
          toolbarPrivacyLegal);
    }
    // getResourceName gives the ID's full resource name for the message rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
