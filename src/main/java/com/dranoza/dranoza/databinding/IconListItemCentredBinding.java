/*
 * Binds the icon_list_item_centred layout, a ConstraintLayout root with eight children: text views
 * for button, content, icon text and title, two image views, and two plain views. inflate builds
 * the tree and passes it to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only a full set reaches the private
 * constructor, so every exposed field is non-null.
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

public final class IconListItemCentredBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView contentView;

  /**
   * An ImageView, so a view of another class with this id makes bind throw ClassCastException
   * rather than the missing-id exception.
   */
  @NonNull
  public final ImageView disclosureArrowRight;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed only as View, so callers get View methods without a cast.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only constructor path and every argument has already been
   * null-checked.
   */
  private IconListItemCentredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull TextView contentView,
      @NonNull ImageView disclosureArrowRight, @NonNull TextView iconText,
      @NonNull ImageView iconView, @NonNull View selector, @NonNull View separatorView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentView = contentView;
    this.disclosureArrowRight = disclosureArrowRight;
    this.iconText = iconText;
    this.iconView = iconView;
    this.selector = selector;
    this.separatorView = separatorView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListItemCentredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemCentredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's, not the parent; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.icon_list_item_centred, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemCentredBinding bind(@NonNull View rootView) {
    // Last id attempted; after a break it identifies the absent view.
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

      id = com.zc.android.R.id.disclosure_arrow_right;
      ImageView disclosureArrowRight = rootView.findViewById(id);
      if (disclosureArrowRight == null) {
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

      // Example: if only this view is missing, the five lookups before it succeed, the block
      // breaks here, and the message names this id.
      id = com.zc.android.R.id.selector;
      View selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new IconListItemCentredBinding((ConstraintLayout) rootView, buttonView, contentView,
          disclosureArrowRight, iconText, iconView, selector, separatorView, titleView);
    }
    // Reached only via a break; the resource name makes the message readable, and getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
