/*
 * Binds the fragment_new_account layout to ten typed child view references plus its
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind. bind resolves each
 * id in order and throws a NullPointerException naming the first one it cannot find. Only a
 * complete set reaches the private constructor. Two of the ids come from the app's own R class and
 * the rest from com.zc.android.R.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class FragmentNewAccountBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot and cast to CoordinatorLayout in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed SingleLineItem here; the layout must declare that class for this id, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SingleLineItem accountName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final SingleLineItem billingDetails;

  @NonNull
  public final TwoLineItem communicationPreferences;

  @NonNull
  public final SingleLineItem damageProtection;

  @NonNull
  public final SingleLineItem drivingCredit;

  @NonNull
  public final SingleLineItem help;

  @NonNull
  public final SingleLineItem membership;

  @NonNull
  public final TwoLineItem personalInfo;

  @NonNull
  public final SingleLineItem privacyAndLegal;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentNewAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SingleLineItem accountName, @NonNull TextView appVersion,
      @NonNull SingleLineItem billingDetails, @NonNull TwoLineItem communicationPreferences,
      @NonNull SingleLineItem damageProtection, @NonNull SingleLineItem drivingCredit,
      @NonNull SingleLineItem help, @NonNull SingleLineItem membership,
      @NonNull TwoLineItem personalInfo, @NonNull SingleLineItem privacyAndLegal) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.appVersion = appVersion;
    this.billingDetails = billingDetails;
    this.communicationPreferences = communicationPreferences;
    this.damageProtection = damageProtection;
    this.drivingCredit = drivingCredit;
    this.help = help;
    this.membership = membership;
    this.personalInfo = personalInfo;
    this.privacyAndLegal = privacyAndLegal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since it is dereferenced
   * when attaching.
   */
  @NonNull
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, not the parent; parent, when
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = com.zc.android.R.id.account_name;
      SingleLineItem accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = com.zc.android.R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = com.zc.android.R.id.billing_details;
      SingleLineItem billingDetails = rootView.findViewById(id);
      if (billingDetails == null) {
        break missingId;
      }

      // Resolved from the app's R class, unlike its neighbours; the layout must still contain a
      // view with exactly this id.
      id = R.id.communication_preferences;
      TwoLineItem communicationPreferences = rootView.findViewById(id);
      if (communicationPreferences == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection;
      SingleLineItem damageProtection = rootView.findViewById(id);
      if (damageProtection == null) {
        break missingId;
      }

      id = com.zc.android.R.id.driving_credit;
      SingleLineItem drivingCredit = rootView.findViewById(id);
      if (drivingCredit == null) {
        break missingId;
      }

      id = com.zc.android.R.id.help;
      SingleLineItem help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      // Example: with every view present except this one, seven lookups succeed, the block breaks
      // here, and the message names this id.
      id = R.id.membership;
      SingleLineItem membership = rootView.findViewById(id);
      if (membership == null) {
        break missingId;
      }

      id = com.zc.android.R.id.personal_info;
      TwoLineItem personalInfo = rootView.findViewById(id);
      if (personalInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.privacy_and_legal;
      SingleLineItem privacyAndLegal = rootView.findViewById(id);
      if (privacyAndLegal == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentNewAccountBinding((CoordinatorLayout) rootView, accountName, appVersion,
          billingDetails, communicationPreferences, damageProtection, drivingCredit, help,
          membership, personalInfo, privacyAndLegal);
    }
    // Reached only after a break; converts the failed id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
