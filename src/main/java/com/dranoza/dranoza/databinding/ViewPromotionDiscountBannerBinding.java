/*
 * Binds a discount banner layout to typed fields: a ConstraintLayout bannerView, a title and
 * description, an info icon and a close view. inflate adds the layout's views to a required parent
 * and binds that parent, so getRoot returns the caller's container, while bannerView is a separate
 * child found by ID. bind resolves the five children in the order they are declared as fields and
 * stops at the first missing one.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class ViewPromotionDiscountBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewClose;

  private ViewPromotionDiscountBannerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bannerView, @NonNull TextView description,
      @NonNull AppCompatImageView infoIcon, @NonNull TextView title, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.description = description;
    this.infoIcon = infoIcon;
    this.title = title;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionDiscountBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerView is looked up as a child rather than taken from the root, so a view with the
      // banner_view ID must exist inside the tree under rootView.
      id = R.id.banner_view;
      ConstraintLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_icon;
      // The result is assigned as AppCompatImageView, so a view with this ID of an incompatible
      // class fails with a ClassCastException, not a missing-ID exception.
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new ViewPromotionDiscountBannerBinding(rootView, bannerView, description, infoIcon,
          title, viewClose);
    }
    // Example: a tree lacking view_close passes four checks, and id still equals R.id.view_close
    // when the break happens, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPromotionDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because a Java caller can pass null despite @NonNull, and the binding
    // wraps parent directly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there. Binding parent then means lookups search the
    // whole container, so a view with a matching ID already inside parent could be bound instead
    // of the new one.
    inflater.inflate(R.layout.view_promotion_discount_banner, parent);
    return bind(parent);
  }
}
