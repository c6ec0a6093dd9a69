/*
 * Binds a list row whose views are inflated straight into a parent the caller supplies, rather
 * than kept under a root of their own. inflate places the layout inside that parent with attaching
 * on and then binds the parent itself. So getRoot returns the parent, and every field points at a
 * view inside it. bind can also be called directly on a container that already holds these
 * children.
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

import com.dranoza.dranoza.R;

public final class InlineScreenListItemBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because the root is whatever container the views were
   * placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView refreshIndicator;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View viewBackground;

  private InlineScreenListItemBinding(@NonNull View rootView, @NonNull View clickView,
      @NonNull ImageView info, @NonNull TextView labelView, @NonNull ImageView refreshIndicator,
      @NonNull TextView valueView, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.info = info;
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
  public static InlineScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation. Without a parent there is nowhere to put the
    // views and nothing to bind, so a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. The return value is not kept because bind
    // searches parent itself.
    inflater.inflate(R.layout.inline_screen_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static InlineScreenListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.refresh_indicator;
      ImageView refreshIndicator = ViewBindings.findChildViewById(rootView, id);
      if (refreshIndicator == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView goes in without a cast, so any View type works as the root as long as all six
      // children are found under it.
      return new InlineScreenListItemBinding(rootView, clickView, info, labelView, refreshIndicator,
          valueView, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
