/*
 * Holds typed references to the views of the labelled_screen_list_item layout. The layout's views
 * are inflated straight into a parent the caller supplies, and bind then uses that parent as the
 * root. bind searches the parent's subtree for seven required views by id, taking ids from both
 * the app's R class and com.zc.android.R. If any lookup fails, no binding is built and a
 * NullPointerException names the first missing id in lookup order.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

import java.util.Objects;

public final class LabelledScreenListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView refreshIndicator;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private LabelledScreenListItemBinding(@NonNull View rootView, @NonNull View bottomPadding,
      @NonNull View clickView, @NonNull TextView errorView, @NonNull TextView labelView,
      @NonNull ImageView refreshIndicator, @NonNull TextView valueView,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.clickView = clickView;
    this.errorView = errorView;
    this.labelView = labelView;
    this.refreshIndicator = refreshIndicator;
    this.valueView = valueView;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelledScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the views have to be added into an existing
    // container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so parent now holds them and
    // becomes the binding root.
    inflater.inflate(R.layout.labelled_screen_list_item, parent);
    // Lookups run over parent's whole subtree, so views that parent held before this call are
    // searched too.
    return bind(parent);
  }

  @NonNull
  public static LabelledScreenListItemBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.bottomPadding;
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = com.zc.android.R.id.click_view;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.errorView;
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.refresh_indicator;
      ImageView refreshIndicator = rootView.findViewById(id);
      if (refreshIndicator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.value_view;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new LabelledScreenListItemBinding(rootView, bottomPadding, clickView, errorView,
          labelView, refreshIndicator, valueView, viewBackground);
    }
    // Converts the failing id back to its resource name for the exception text; getResources()
    // comes from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
