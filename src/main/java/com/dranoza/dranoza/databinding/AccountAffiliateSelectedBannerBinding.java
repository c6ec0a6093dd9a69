/*
 * Binds the account affiliate selected banner layout to typed fields. inflate turns the layout
 * into views, and bind looks up the affiliate text, alert icon and cancel button under the root,
 * checking them in that order. The first missing view aborts binding with a NullPointerException
 * naming its resource, so a layout edit that drops or renames one of these ids fails here rather
 * than later.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class AccountAffiliateSelectedBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView affiliateText;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView cancelButton;

  private AccountAffiliateSelectedBannerBinding(@NonNull CardView rootView,
      @NonNull TextView affiliateText, @NonNull ImageView alertIcon,
      @NonNull ImageView cancelButton) {
    this.rootView = rootView;
    this.affiliateText = affiliateText;
    this.alertIcon = alertIcon;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAffiliateSelectedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAffiliateSelectedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. The view is added only when attachToParent is true, and then a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.account_affiliate_selected_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAffiliateSelectedBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.affiliate_text;
      TextView affiliateText = ViewBindings.findChildViewById(rootView, id);
      if (affiliateText == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException even when all three children are present.
      return new AccountAffiliateSelectedBannerBinding((CardView) rootView, affiliateText,
          alertIcon, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
