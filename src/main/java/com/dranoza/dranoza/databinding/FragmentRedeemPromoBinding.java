/*
 * Holds typed references to the promo redemption screen: an app bar and toolbar, an EditText, a
 * MaterialButton, an ImageView, a TextView and a LinearLayout. It also holds the root
 * CoordinatorLayout, exposed as redeemPromoLayout too. Callers get an instance by inflating
 * through either inflate method or by passing an existing root to bind. bind returns one only when
 * every required child ID is found beneath the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;


public final class FragmentRedeemPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView promoInvalidText;

  @NonNull
  public final AppBarLayout redeemPromoAppBar;

  @NonNull
  public final MaterialButton redeemPromoButton;

  @NonNull
  public final ImageView redeemPromoButtonLoading;

  /**
   * Same object as the root returned by getRoot; bind takes it by cast, since a lookup by ID
   * searches only below the root.
   */
  @NonNull
  public final CoordinatorLayout redeemPromoLayout;

  @NonNull
  public final EditText redeemPromoText;

  @NonNull
  public final Toolbar redeemPromoToolbar;

  @NonNull
  public final LinearLayout redeemPromoView;

  private FragmentRedeemPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView promoInvalidText, @NonNull AppBarLayout redeemPromoAppBar,
      @NonNull MaterialButton redeemPromoButton, @NonNull ImageView redeemPromoButtonLoading,
      @NonNull CoordinatorLayout redeemPromoLayout, @NonNull EditText redeemPromoText,
      @NonNull Toolbar redeemPromoToolbar, @NonNull LinearLayout redeemPromoView) {
    this.rootView = rootView;
    this.promoInvalidText = promoInvalidText;
    this.redeemPromoAppBar = redeemPromoAppBar;
    this.redeemPromoButton = redeemPromoButton;
    this.redeemPromoButtonLoading = redeemPromoButtonLoading;
    this.redeemPromoLayout = redeemPromoLayout;
    this.redeemPromoText = redeemPromoText;
    this.redeemPromoToolbar = redeemPromoToolbar;
    this.redeemPromoView = redeemPromoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind expects, even
    // when a parent is given for layout params.
    View root = inflater.inflate(R.layout.fragment_redeem_promo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPromoBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise the missing ID is reported.
    int id;
    // Every lookup sets id before searching, so a break out of this block leaves id naming the
    // first missing view in this order.
    missingId: {
      id = R.id.promo_invalid_text;
      TextView promoInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (promoInvalidText == null) {
        break missingId;
      }

      id = R.id.redeem_promo_app_bar;
      AppBarLayout redeemPromoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoAppBar == null) {
        break missingId;
      }

      id = R.id.redeem_promo_button;
      MaterialButton redeemPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoButton == null) {
        break missingId;
      }

      // With both redeem_promo_button_loading and redeem_promo_view absent, the block breaks here
      // and the message names only redeem_promo_button_loading.
      id = R.id.redeem_promo_button_loading;
      ImageView redeemPromoButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoButtonLoading == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before redeem_promo_text and the
      // remaining IDs are checked.
      CoordinatorLayout redeemPromoLayout = (CoordinatorLayout) rootView;

      id = R.id.redeem_promo_text;
      EditText redeemPromoText = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoText == null) {
        break missingId;
      }

      id = R.id.redeem_promo_toolbar;
      Toolbar redeemPromoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoToolbar == null) {
        break missingId;
      }

      id = R.id.redeem_promo_view;
      LinearLayout redeemPromoView = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoView == null) {
        break missingId;
      }

      // rootView and redeemPromoLayout are passed as separate arguments but are the same
      // CoordinatorLayout.
      return new FragmentRedeemPromoBinding((CoordinatorLayout) rootView, promoInvalidText,
          redeemPromoAppBar, redeemPromoButton, redeemPromoButtonLoading, redeemPromoLayout,
          redeemPromoText, redeemPromoToolbar, redeemPromoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException with the resource name, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
