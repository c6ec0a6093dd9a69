/*
 * Binds the account screen's layout to typed view references. inflate builds the fragment_account
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up each required
 * child by id and either builds an immutable holder or throws, naming the first absent child. Two
 * children are included layouts, so bind wraps them with FragmentAccountContentBinding.bind and
 * LoadingIndicatorBinding.bind instead of storing the raw views. The root must be a
 * CoordinatorLayout and is also exposed as accountContainer.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.shared.AccountDefaultCardExpiredBanner;
import com.dranoza.dranoza.ui.shared.AccountPauseStatusBanner;
import com.dranoza.dranoza.ui.shared.AccountStatusBanner;
import com.dranoza.dranoza.ui.shared.BalanceOverdueBanner;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores this same object in
   * accountContainer too.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout accountAppBarLayout;

  @NonNull
  public final CoordinatorLayout accountContainer;

  @NonNull
  public final TextView accountHeaderTitle;

  @NonNull
  public final AccountPauseStatusBanner accountPauseBanner;

  @NonNull
  public final AccountStatusBanner accountStatusBanner;

  @NonNull
  public final Toolbar accountToolbar;

  @NonNull
  public final BalanceOverdueBanner balanceOverdueBannerView;

  @NonNull
  public final AccountDefaultCardExpiredBanner defaultCardExpiredBanner;

  /**
   * Not a View but the binding of the included content layout, so its views are reached through
   * its own fields, e.g. fragmentAccountNewContent.wallet.
   */
  @NonNull
  public final FragmentAccountContentBinding fragmentAccountNewContent;

  /**
   * Also a nested binding, built by LoadingIndicatorBinding.bind from the loading_indicator_view
   * child.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout accountAppBarLayout, @NonNull CoordinatorLayout accountContainer,
      @NonNull TextView accountHeaderTitle, @NonNull AccountPauseStatusBanner accountPauseBanner,
      @NonNull AccountStatusBanner accountStatusBanner, @NonNull Toolbar accountToolbar,
      @NonNull BalanceOverdueBanner balanceOverdueBannerView,
      @NonNull AccountDefaultCardExpiredBanner defaultCardExpiredBanner,
      @NonNull FragmentAccountContentBinding fragmentAccountNewContent,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.accountAppBarLayout = accountAppBarLayout;
    this.accountContainer = accountContainer;
    this.accountHeaderTitle = accountHeaderTitle;
    this.accountPauseBanner = accountPauseBanner;
    this.accountStatusBanner = accountStatusBanner;
    this.accountToolbar = accountToolbar;
    this.balanceOverdueBannerView = balanceOverdueBannerView;
    this.defaultCardExpiredBanner = defaultCardExpiredBanner;
    this.fragmentAccountNewContent = fragmentAccountNewContent;
    this.loadingIndicatorView = loadingIndicatorView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because with attachToRoot true it would return the
    // parent and bind would then treat the parent as the root. Passing parent still lets the root
    // get layout params from it. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in this fixed order and only the first absent view is reported. If
    // account_header_title and swipe_refresh are both missing, the app bar is found, id becomes
    // account_header_title, the break skips the rest, and the message names account_header_title.
    missingId: {
      id = R.id.account_app_bar_layout;
      AppBarLayout accountAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountAppBarLayout == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root itself, so a root of any other type
      // fails this cast with ClassCastException rather than the missing-view exception.
      CoordinatorLayout accountContainer = (CoordinatorLayout) rootView;

      id = R.id.account_header_title;
      TextView accountHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderTitle == null) {
        break missingId;
      }

      id = R.id.account_pause_banner;
      AccountPauseStatusBanner accountPauseBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountPauseBanner == null) {
        break missingId;
      }

      id = R.id.account_status_banner;
      AccountStatusBanner accountStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusBanner == null) {
        break missingId;
      }

      id = R.id.account_toolbar;
      Toolbar accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }

      id = R.id.balance_overdue_banner_view;
      BalanceOverdueBanner balanceOverdueBannerView = ViewBindings.findChildViewById(rootView, id);
      if (balanceOverdueBannerView == null) {
        break missingId;
      }

      id = R.id.default_card_expired_banner;
      AccountDefaultCardExpiredBanner defaultCardExpiredBanner = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardExpiredBanner == null) {
        break missingId;
      }

      id = R.id.fragment_account_new_content;
      View fragmentAccountNewContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNewContent == null) {
        break missingId;
      }
      // The included view goes through the content binding's own bind. That bind casts it to
      // NestedScrollView and checks its children in turn, throwing with one of its own ids if any
      // is absent.
      FragmentAccountContentBinding binding_fragmentAccountNewContent = FragmentAccountContentBinding.bind(fragmentAccountNewContent);

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the new holder is non-null, as
      // its annotations state.
      return new FragmentAccountBinding((CoordinatorLayout) rootView, accountAppBarLayout,
          accountContainer, accountHeaderTitle, accountPauseBanner, accountStatusBanner,
          accountToolbar, balanceOverdueBannerView, defaultCardExpiredBanner,
          binding_fragmentAccountNewContent, binding_loadingIndicatorView, swipeRefresh);
    }
    // The numeric id becomes its resource name, e.g. "com.dranoza.dranoza:id/swipe_refresh", so the
    // message names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
