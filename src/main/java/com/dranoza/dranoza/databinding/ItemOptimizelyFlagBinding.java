/*
 * Wraps an item_optimizely_flag row: a ConstraintLayout holding a description text and three radio
 * buttons, stored as disabled, enabled and fromOptimizely. inflate creates the row and always
 * passes it to bind. bind finds the four views by ID in a fixed order and hands them to the
 * private constructor. The class only exposes the buttons and sets no checked state.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ItemOptimizelyFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RadioButton disabled;

  @NonNull
  public final RadioButton enabled;

  @NonNull
  public final RadioButton fromOptimizely;

  private ItemOptimizelyFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RadioButton disabled, @NonNull RadioButton enabled,
      @NonNull RadioButton fromOptimizely) {
    this.rootView = rootView;
    this.description = description;
    this.disabled = disabled;
    this.enabled = enabled;
    this.fromOptimizely = fromOptimizely;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptimizelyFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptimizelyFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, addView attaches
    // afterwards, and this fails if parent is null.
    View root = inflater.inflate(R.layout.item_optimizely_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptimizelyFlagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order is description, disabled, enabled, from_optimizely, and id is updated before
    // each one. If the first three are found but from_optimizely is not, the exception names
    // from_optimizely.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disabled;
      RadioButton disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.enabled;
      RadioButton enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.from_optimizely;
      RadioButton fromOptimizely = ViewBindings.findChildViewById(rootView, id);
      if (fromOptimizely == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemOptimizelyFlagBinding((ConstraintLayout) rootView, description, disabled,
          enabled, fromOptimizely);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
