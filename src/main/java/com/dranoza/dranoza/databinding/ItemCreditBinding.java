/*
 * Gives typed access to the three text views of an item_credit row, its expiry, name and value,
 * held under a ConstraintLayout root. inflate creates the row and always ends in bind. bind looks
 * the views up by ID in a fixed order and throws as soon as one is absent, so a returned binding
 * never holds a null view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ItemCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemExpiry;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  private ItemCreditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemExpiry,
      @NonNull TextView itemName, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemExpiry = itemExpiry;
    this.itemName = itemName;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation borrows the parent's layout parameters but never attaches through the inflater.
   * addView does the attaching when asked, and it fails if parent is null while attachToParent is
   * true.
   */
  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run expiry, name, value, and id always holds the last one tried. If only item_value
    // is missing, the thrown message names item_value.
    missingId: {
      id = R.id.item_expiry;
      TextView itemExpiry = ViewBindings.findChildViewById(rootView, id);
      if (itemExpiry == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemCreditBinding((ConstraintLayout) rootView, itemExpiry, itemName, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
