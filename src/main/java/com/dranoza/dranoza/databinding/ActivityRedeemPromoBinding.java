/*
 * Holds typed references to the views of the promo-redemption screen: an input field, a redeem
 * button with a separate loading image, and an invalid-code message. inflate creates the tree from
 * the layout and passes it to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the holder.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityRedeemPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView promoInvalidText;

  @NonNull
  public final Button redeemPromoButton;

  @NonNull
  public final ImageView redeemPromoButtonLoading;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final CoordinatorLayout redeemPromoLayout;

  @NonNull
  public final EditText redeemPromoText;

  private ActivityRedeemPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView promoInvalidText, @NonNull Button redeemPromoButton,
      @NonNull ImageView redeemPromoButtonLoading,
      @NonNull CoordinatorLayout redeemPromoLayout, @NonNull EditText redeemPromoText) {
    this.rootView = rootView;
    this.promoInvalidText = promoInvalidText;
    this.redeemPromoButton = redeemPromoButton;
    this.redeemPromoButtonLoading = redeemPromoButtonLoading;
    this.redeemPromoLayout = redeemPromoLayout;
    this.redeemPromoText = redeemPromoText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is called on it. The
    // inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_redeem_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemPromoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = com.zc.android.R.id.promo_invalid_text;
      TextView promoInvalidText = rootView.findViewById(id);
      if (promoInvalidText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.redeem_promo_button;
      Button redeemPromoButton = rootView.findViewById(id);
      if (redeemPromoButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.redeem_promo_button_loading;
      ImageView redeemPromoButtonLoading = rootView.findViewById(id);
      if (redeemPromoButtonLoading == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. id is left unchanged, so a later
      // failure still reports the correct view. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before redeem_promo_text is checked.
      CoordinatorLayout redeemPromoLayout = (CoordinatorLayout) rootView;

      id = com.zc.android.R.id.redeem_promo_text;
      EditText redeemPromoText = rootView.findViewById(id);
      if (redeemPromoText == null) {
        break missingId;
      }

      // redeemPromoLayout and the root argument are the same view, stored under two fields.
      return new ActivityRedeemPromoBinding((CoordinatorLayout) rootView, promoInvalidText,
          redeemPromoButton, redeemPromoButtonLoading, redeemPromoLayout, redeemPromoText);
    }
    // id holds the last value assigned before the break. For example, a missing
    // redeem_promo_button_loading leaves that id in place and skips the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
