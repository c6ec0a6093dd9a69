/*
 * Holds typed references to the views of the view_balance_overdue_banner layout: the banner text,
 * warning icon and review-and-pay button. inflate attaches the layout's views into a required
 * parent and binds against that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming the first of the three IDs it cannot find.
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

public final class ViewBalanceOverdueBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final MaterialButton reviewPayButton;

  private ViewBalanceOverdueBannerBinding(@NonNull View rootView, @NonNull TextView bannerText,
      @NonNull ImageView iconWarning, @NonNull MaterialButton reviewPayButton) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.iconWarning = iconWarning;
    this.reviewPayButton = reviewPayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceOverdueBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflation adds views into it; null fails here with "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes inflate attach the views to parent, so parent is the view bind
    // searches.
    inflater.inflate(R.layout.view_balance_overdue_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBalanceOverdueBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup leaves that ID for the error path below.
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

      id = R.id.review_pay_button;
      MaterialButton reviewPayButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayButton == null) {
        break missingId;
      }

      return new ViewBalanceOverdueBannerBinding(rootView, bannerText, iconWarning, reviewPayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
