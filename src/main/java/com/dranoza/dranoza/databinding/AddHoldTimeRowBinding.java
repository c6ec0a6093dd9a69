/*
 * Holds typed references to the price label, radio button and separator of the add_hold_time_row
 * layout, so callers do not repeat id lookups. Either inflate overload creates the layout and
 * passes its root to bind, which checks each required child before building the instance. bind can
 * also wrap a row that was inflated elsewhere.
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

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class AddHoldTimeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holdCategoryPrice;

  @NonNull
  public final RadioButton holdCategoryRadioButton;

  @NonNull
  public final View radioSeparator;

  private AddHoldTimeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView holdCategoryPrice, @NonNull RadioButton holdCategoryRadioButton,
      @NonNull View radioSeparator) {
    this.rootView = rootView;
    this.holdCategoryPrice = holdCategoryPrice;
    this.holdCategoryRadioButton = holdCategoryRadioButton;
    this.radioSeparator = radioSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHoldTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHoldTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root rather than the parent, while
    // parent still supplies layout parameters. Attaching is done by hand just after, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_hold_time_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHoldTimeRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block and skips the constructor call, and id still holds
    // the first id that was not found. For example, if the price and radio button are found but
    // radio_separator is not, the message names radio_separator.
    missingId: {
      id = R.id.hold_category_price;
      TextView holdCategoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (holdCategoryPrice == null) {
        break missingId;
      }

      id = R.id.hold_category_radio_button;
      RadioButton holdCategoryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (holdCategoryRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_separator;
      View radioSeparator = ViewBindings.findChildViewById(rootView, id);
      if (radioSeparator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type raises
      // ClassCastException here.
      return new AddHoldTimeRowBinding((ConstraintLayout) rootView, holdCategoryPrice,
          holdCategoryRadioButton, radioSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
