/*
 * Binds the icon_list_item_top_aligned layout, a ConstraintLayout root with four text views, an
 * icon ImageView and a separator view. inflate builds the tree and passes its root to bind. bind
 * resolves the six ids in order and throws a NullPointerException naming the first one missing. A
 * binding is constructed only when all six are found.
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

import com.dranoza.dranoza.R;

public final class IconListItemTopAlignedBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot and cast to ConstraintLayout in bind.
   */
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
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; only bind creates instances, after checking each argument for null.
   */
  private IconListItemTopAlignedBinding(@NonNull ConstraintLayout rootView,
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
  public static IconListItemTopAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemTopAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so this layout's root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.icon_list_item_top_aligned, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemTopAlignedBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = com.zc.android.R.id.button_view;
      TextView buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.icon_text;
      TextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Example: if only this view is missing, four lookups succeed, the block breaks here, and
      // the message names this id.
      id = com.zc.android.R.id.separator_view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new IconListItemTopAlignedBinding((ConstraintLayout) rootView, buttonView, contentView,
          iconText, iconView, separatorView, titleView);
    }
    // Reached only via a break; formats the failed id as a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
