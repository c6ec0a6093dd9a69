/*
 * Gives typed access to the views of the fuel_and_earn_item layout: a ConstraintLayout root with
 * four text views, an image view and a separator view. Callers inflate it through either overload
 * or wrap an existing tree with bind. bind searches the six children in a fixed order and stops at
 * the first absent one. An instance is built only when all six were found, and its fields keep
 * those references for its lifetime.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FuelAndEarnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  private FuelAndEarnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull TextView contentView, @NonNull TextView iconText,
      @NonNull ImageView iconView, @NonNull View separatorView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentView = contentView;
    this.iconText = iconText;
    this.iconView = iconView;
    this.separatorView = separatorView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelAndEarnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAndEarnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only informs how the root is inflated, and attaching is
    // done below only when attachToParent is true. In that case the parent must be non-null.
    View root = inflater.inflate(R.layout.fuel_and_earn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAndEarnItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Order is button, content, icon text, icon image, separator, title. If only the title were
    // absent, all five earlier lookups succeed and id ends as R.id.title_view.
    missingId: {
      id = R.id.button_view;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Stored as a plain View, so the separator lookup succeeds whatever view class carries this
      // id.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FuelAndEarnItemBinding((ConstraintLayout) rootView, buttonView, contentView,
          iconText, iconView, separatorView, titleView);
    }
    // Reached only by a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
