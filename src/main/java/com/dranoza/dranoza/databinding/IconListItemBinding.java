/*
 * Binds a list row layout that has an icon as both an image and text, a title, content text, a
 * button-style text view, a right disclosure arrow, a selector and a separator. Both inflate
 * overloads funnel into bind. bind resolves all eight children by id and fails fast with a
 * NullPointerException naming the first one missing. Callers then read the public final fields to
 * fill or toggle the row.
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

public final class IconListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView disclosureArrowRight;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility or background,
   * without a cast.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  private IconListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonView,
      @NonNull TextView contentView, @NonNull ImageView disclosureArrowRight,
      @NonNull TextView iconText, @NonNull ImageView iconView, @NonNull View selector,
      @NonNull View separatorView, @NonNull TextView titleView) {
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
  public static IconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for error reporting: if several ids are missing, the message names the
      // earliest in this sequence, starting with button_view.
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

      id = R.id.disclosure_arrow_right;
      ImageView disclosureArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrowRight == null) {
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

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new IconListItemBinding((ConstraintLayout) rootView, buttonView, contentView,
          disclosureArrowRight, iconText, iconView, selector, separatorView, titleView);
    }
    // getResourceName turns the numeric id held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
