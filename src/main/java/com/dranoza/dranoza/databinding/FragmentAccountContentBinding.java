/*
 * Binds the account content layout, whose root is a NestedScrollView, to typed fields. inflate
 * builds the fragment_account_content tree and passes its root to bind.
 * FragmentAccountBinding.bind also calls bind directly on the view found under
 * fragment_account_new_content, so both paths end in the same checks. bind looks each required
 * child up in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException naming the first absent id. The root doubles as accountContentContainer,
 * and the chat divider is kept as a DividerBinding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.sharedui.databinding.DividerBinding;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.account.AccountNoConnectionView;

public final class FragmentAccountContentBinding implements ViewBinding {
  /**
   * Same object as accountContentContainer; both come from the view handed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView accountContentContainer;

  @NonNull
  public final TextView appVersion;

  /**
   * SingleLineItem and TwoLineItem fields are typed by the shared UI components. bind checks only
   * that each id is present, so a view with the right id but another type fails the typed
   * assignment with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SingleLineItem callDranoza;

  /**
   * Holds the binding that DividerBinding.bind returned for the chat_divider view, not the view
   * itself.
   */
  @NonNull
  public final DividerBinding chatDivider;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final ConstraintLayout chatDranoza;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout countEllipse;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView developerOption;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final SingleLineItem helpCenter;

  @NonNull
  public final ImageView leftDrawable;

  @NonNull
  public final TwoLineItem manageMembership;

  /**
   * Required like every other field: a layout without no_connection_view makes bind throw.
   */
  @NonNull
  public final AccountNoConnectionView noConnectionView;

  @NonNull
  public final TwoLineItem notifications;

  @NonNull
  public final TwoLineItem npPersonalInfo;

  @NonNull
  public final SingleLineItem privacyAndLegal;

  @NonNull
  public final TwoLineItem privacyLegalView;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TwoLineItem wallet;

  /**
   * Private, so bind is the only way a holder is made and every field arrives after its presence
   * check.
   */
  private FragmentAccountContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView accountContentContainer, @NonNull TextView appVersion,
      @NonNull SingleLineItem callDranoza, @NonNull DividerBinding chatDivider,
      @NonNull TextView chatTitle, @NonNull ConstraintLayout chatDranoza,
      @NonNull LinearLayout contentView, @NonNull FrameLayout countEllipse,
      @NonNull TextView countText, @NonNull TextView developerOption,
      @NonNull ImageView disclosureArrow, @NonNull SingleLineItem helpCenter,
      @NonNull ImageView leftDrawable, @NonNull TwoLineItem manageMembership,
      @NonNull AccountNoConnectionView noConnectionView, @NonNull TwoLineItem notifications,
      @NonNull TwoLineItem npPersonalInfo, @NonNull SingleLineItem privacyAndLegal,
      @NonNull TwoLineItem privacyLegalView, @NonNull TextView signOut,
      @NonNull TwoLineItem wallet) {
    this.rootView = rootView;
    this.accountContentContainer = accountContentContainer;
    this.appVersion = appVersion;
    this.callDranoza = callDranoza;
    this.chatDivider = chatDivider;
    this.chatTitle = chatTitle;
    this.chatDranoza = chatDranoza;
    this.contentView = contentView;
    this.countEllipse = countEllipse;
    this.countText = countText;
    this.developerOption = developerOption;
    this.disclosureArrow = disclosureArrow;
    this.helpCenter = helpCenter;
    this.leftDrawable = leftDrawable;
    this.manageMembership = manageMembership;
    this.noConnectionView = noConnectionView;
    this.notifications = notifications;
    this.npPersonalInfo = npPersonalInfo;
    this.privacyAndLegal = privacyAndLegal;
    this.privacyLegalView = privacyLegalView;
    this.signOut = signOut;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because otherwise the inflater would return the parent, and bind
    // would cast the parent to NestedScrollView. Passing parent still gives the root layout params
    // from it. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountContentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is taken as the container without a lookup; this cast fails with
      // ClassCastException when bind receives a view that is not a NestedScrollView.
      NestedScrollView accountContentContainer = (NestedScrollView) rootView;

      // The order of these lookups decides which id is reported. With both app_version and wallet
      // absent, id holds app_version when the break runs, so the message names app_version and
      // wallet is never searched.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.call_dranoza;
      SingleLineItem callDranoza = ViewBindings.findChildViewById(rootView, id);
      if (callDranoza == null) {
        break missingId;
      }

      id = R.id.chat_divider;
      View chatDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatDivider == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so DividerBinding.bind never receives null.
      // Any exception it throws leaves this bind before later ids are checked.
      DividerBinding binding_chatDivider = DividerBinding.bind(chatDivider);

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_dranoza;
      ConstraintLayout chatDranoza = ViewBindings.findChildViewById(rootView, id);
      if (chatDranoza == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.count_ellipse;
      FrameLayout countEllipse = ViewBindings.findChildViewById(rootView, id);
      if (countEllipse == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.developer_option;
      TextView developerOption = ViewBindings.findChildViewById(rootView, id);
      if (developerOption == null) {
        break missingId;
      }

      id = R.id.disclosure_arrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.help_center;
      SingleLineItem helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.left_drawable;
      ImageView leftDrawable = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawable == null) {
        break missingId;
      }

      id = R.id.manage_membership;
      TwoLineItem manageMembership = ViewBindings.findChildViewById(rootView, id);
      if (manageMembership == null) {
        break missingId;
      }

      id = R.id.no_connection_view;
      AccountNoConnectionView noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.notifications;
      TwoLineItem notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.np_personal_info;
      TwoLineItem npPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (npPersonalInfo == null) {
        break missingId;
      }

      id = R.id.privacy_and_legal;
      SingleLineItem privacyAndLegal = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndLegal == null) {
        break missingId;
      }

      id = R.id.privacy_legal_view;
      TwoLineItem privacyLegalView = ViewBindings.findChildViewById(rootView, id);
      if (privacyLegalView == null) {
        break missingId;
      }

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.wallet;
      TwoLineItem wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with binding_chatDivider in the chatDivider
      // slot; all are non-null because every check above passed.
      return new FragmentAccountContentBinding((NestedScrollView) rootView, accountContentContainer,
          appVersion, callDranoza, binding_chatDivider, chatTitle, chatDranoza, contentView,
          countEllipse, countText, developerOption, disclosureArrow, helpCenter, leftDrawable,
          manageMembership, noConnectionView, notifications, npPersonalInfo, privacyAndLegal,
          privacyLegalView, signOut, wallet);
    }
    // The numeric id is mapped back to a name such as "com.dranoza.dranoza:id/wallet" for the
    // exception message. The id always comes from R, so the lookup has a name to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
