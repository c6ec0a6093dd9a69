/*
 * Binds the default card expired banner, whose views are inflated straight into a caller-supplied
 * parent, to typed fields for the banner text, warning icon and wallet button. bind checks these
 * ids in that order and throws a NullPointerException naming the first one absent. inflate
 * requires a parent; there is no parentless form here.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

import java.util.Objects;

public final class AccountDefaultCardExpiredBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final MaterialButton walletButton;

  private AccountDefaultCardExpiredBannerBinding(@NonNull View rootView,
      @NonNull TextView bannerText, @NonNull ImageView iconWarning,
      @NonNull MaterialButton walletButton) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.iconWarning = iconWarning;
    this.walletButton = walletButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDefaultCardExpiredBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent, and
    // the resulting binding's root is parent itself, not a new child view.
    inflater.inflate(R.layout.account_default_card_expired_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountDefaultCardExpiredBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.wallet_button;
      MaterialButton walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      // No cast is made, since rootView is held as a plain View; any ViewGroup that contains the
      // three ids can serve as root.
      return new AccountDefaultCardExpiredBannerBinding(rootView, bannerText, iconWarning,
          walletButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
