/*
 * Gives typed access to one row of the switch_account_list_item layout: a ConstraintLayout root
 * holding an account name, an affiliate name, their LinearLayout container, a selection indicator
 * image and a separator. The inflate overloads build the row and call bind. bind resolves all five
 * children by id or throws naming the first one missing. A list adapter or similar caller then
 * fills the row through the final public fields.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class SwitchAccountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout accountNameView;

  @NonNull
  public final TextView affiliateName;

  @NonNull
  public final ImageView itemSelectedIndicator;

  @NonNull
  public final View separator;

  private SwitchAccountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull LinearLayout accountNameView,
      @NonNull TextView affiliateName, @NonNull ImageView itemSelectedIndicator,
      @NonNull View separator) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameView = accountNameView;
    this.affiliateName = affiliateName;
    this.itemSelectedIndicator = itemSelectedIndicator;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back without a parent; when rows are made for a list, the three-argument form
    // with attachToParent false lets the parent supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the layout params; adding the row
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.switch_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchAccountListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Five lookups run in order. The first null breaks out, so later ids are never searched once
    // one fails.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // account_name is looked up from the root and not from this container, so it is found
      // wherever it sits in the tree.
      id = R.id.account_name_view;
      LinearLayout accountNameView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameView == null) {
        break missingId;
      }

      id = R.id.affiliate_name;
      TextView affiliateName = ViewBindings.findChildViewById(rootView, id);
      if (affiliateName == null) {
        break missingId;
      }

      id = R.id.item_selected_indicator;
      ImageView itemSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any view class carrying that id satisfies the
      // check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new SwitchAccountListItemBinding((ConstraintLayout) rootView, accountName,
          accountNameView, affiliateName, itemSelectedIndicator, separator);
    }
    // The message holds the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
