/*
 * Holds typed references to the views of the fragment_account_new layout so callers reach them
 * without repeated lookups. Either inflate variant builds the view tree and hands its root to
 * bind. bind looks up eighteen child views by id in a fixed order and calls the private
 * constructor only when all of them are found. If any lookup fails, bind throws a
 * NullPointerException naming the missing id rather than returning a partly filled object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.account.AccountNoConnectionView;

public final class FragmentAccountNewBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; typed as CoordinatorLayout because bind casts the root it is
   * given to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is set once from a successful lookup in bind, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final TwoLineItem accountName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TwoLineItem billingDetails;

  @NonNull
  public final SingleLineItem callDranoza;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TwoLineItem damageProtection;

  /**
   * A plain View reference, so only View-level operations are available on it without a cast; the
   * other dividers below are typed the same way.
   */
  @NonNull
  public final View damageProtectionDivider;

  @NonNull
  public final TwoLineItem drivingCredit;

  @NonNull
  public final SingleLineItem help;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final AccountNoConnectionView noConnectionView;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final TwoLineItem notifications;

  @NonNull
  public final TwoLineItem personalInfo;

  @NonNull
  public final View personalInfoDivider;

  @NonNull
  public final SingleLineItem privacyAndLegal;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final View switchAccountDivider;

  /**
   * Private, so bind is the only way to obtain an instance, and bind supplies each argument only
   * after its null check; the constructor itself just assigns and checks nothing.
   */
  private FragmentAccountNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoLineItem accountName, @NonNull TextView appVersion,
      @NonNull TwoLineItem billingDetails, @NonNull SingleLineItem callDranoza,
      @NonNull LinearLayout contentView, @NonNull TwoLineItem damageProtection,
      @NonNull View damageProtectionDivider, @NonNull TwoLineItem drivingCredit,
      @NonNull SingleLineItem help, @NonNull View infoDivider,
      @NonNull AccountNoConnectionView noConnectionView, @NonNull View notificationDivider,
      @NonNull TwoLineItem notifications, @NonNull TwoLineItem personalInfo,
      @NonNull View personalInfoDivider, @NonNull SingleLineItem privacyAndLegal,
      @NonNull TextView switchAccount, @NonNull View switchAccountDivider) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.appVersion = appVersion;
    this.billingDetails = billingDetails;
    this.callDranoza = callDranoza;
    this.contentView = contentView;
    this.damageProtection = damageProtection;
    this.damageProtectionDivider = damageProtectionDivider;
    this.drivingCredit = drivingCredit;
    this.help = help;
    this.infoDivider = infoDivider;
    this.noConnectionView = noConnectionView;
    this.notificationDivider = notificationDivider;
    this.notifications = notifications;
    this.personalInfo = personalInfo;
    this.personalInfoDivider = personalInfoDivider;
    this.privacyAndLegal = privacyAndLegal;
    this.switchAccount = switchAccount;
    this.switchAccountDivider = switchAccountDivider;
  }

  /**
   * Returns the same view passed to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent's layout params are built for the root; the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root rather than the parent, while the
    // parent still shapes the root's layout params; attaching by hand below keeps bind working on
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so any view whose subtree holds
   * every expected id can be bound, not only a freshly inflated one.
   */
  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is exactly the id that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block to the error path; the block ends in a
    // return, so control reaches the code after it only through a break.
    missingId: {
      // The ids in this method all come from com.zc.android.R; the inflated layout must carry
      // exactly these ids.
      id = com.zc.android.R.id.account_name;
      TwoLineItem accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = com.zc.android.R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = com.zc.android.R.id.billing_details;
      TwoLineItem billingDetails = rootView.findViewById(id);
      if (billingDetails == null) {
        break missingId;
      }

      id = com.zc.android.R.id.call_dranoza;
      SingleLineItem callDranoza = rootView.findViewById(id);
      if (callDranoza == null) {
        break missingId;
      }

      id = com.zc.android.R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection;
      TwoLineItem damageProtection = rootView.findViewById(id);
      if (damageProtection == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_divider;
      View damageProtectionDivider = rootView.findViewById(id);
      if (damageProtectionDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.driving_credit;
      TwoLineItem drivingCredit = rootView.findViewById(id);
      if (drivingCredit == null) {
        break missingId;
      }

      // Example: if the layout lacks only this id, the eight earlier lookups succeed, id keeps
      // this value, and the exception message names this id.
      id = com.zc.android.R.id.help;
      SingleLineItem help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = com.zc.android.R.id.info_divider;
      View infoDivider = rootView.findViewById(id);
      if (infoDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.no_connection_view;
      // The generic findViewById result is cast on assignment, so a view of another class carrying
      // this id throws ClassCastException here instead of breaking to the error path.
      AccountNoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.notification_divider;
      View notificationDivider = rootView.findViewById(id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.notifications;
      TwoLineItem notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = com.zc.android.R.id.personal_info;
      TwoLineItem personalInfo = rootView.findViewById(id);
      if (personalInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.personal_info_divider;
      View personalInfoDivider = rootView.findViewById(id);
      if (personalInfoDivider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.privacy_and_legal;
      SingleLineItem privacyAndLegal = rootView.findViewById(id);
      if (privacyAndLegal == null) {
        break missingId;
      }

      id = com.zc.android.R.id.switch_account;
      TextView switchAccount = rootView.findViewById(id);
      if (switchAccount == null) {
        break missingId;
      }

      id = com.zc.android.R.id.switch_account_divider;
      View switchAccountDivider = rootView.findViewById(id);
      if (switchAccountDivider == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new FragmentAccountNewBinding((CoordinatorLayout) rootView, accountName, appVersion,
          billingDetails, callDranoza, contentView, damageProtection, damageProtectionDivider,
          drivingCredit, help, infoDivider, noConnectionView, notificationDivider, notifications,
          personalInfo, personalInfoDivider, privacyAndLegal, switchAccount, switchAccountDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
