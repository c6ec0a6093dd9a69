/*
 * Binds the total price modifier banner layout by inflating it straight into a required parent and
 * then treating that parent as the root. bind searches the parent for the title, description,
 * icons and inner ConstraintLayout by id. As a result, the binding's root is the caller's
 * container rather than a view created from this layout.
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

public final class ViewTotalPriceModifierBannerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the layout was inflated into, not
   * a fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout totalPriceModifierView;

  @NonNull
  public final ImageView viewInfo;

  private ViewTotalPriceModifierBannerBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull AppCompatImageView infoIcon,
      @NonNull TextView title, @NonNull ConstraintLayout totalPriceModifierView,
      @NonNull ImageView viewInfo) {
    this.rootView = rootView;
    this.description = description;
    this.infoIcon = infoIcon;
    this.title = title;
    this.totalPriceModifierView = totalPriceModifierView;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalPriceModifierBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout is always added to it; the check gives a named
    // NullPointerException instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored because bind works from parent itself.
    inflater.inflate(R.layout.view_total_price_modifier_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTotalPriceModifierBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price_modifier_view;
      ConstraintLayout totalPriceModifierView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceModifierView == null) {
        break missingId;
      }

      id = R.id.view_info;
      ImageView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // rootView is not cast, so any container passed to bind is accepted as long as all five ids
      // are found beneath it.
      return new ViewTotalPriceModifierBannerBinding(rootView, description, infoIcon, title,
          totalPriceModifierView, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
