/*
 * Binds the hold_categories_view layout: a LinearLayout root holding a price label, a radio
 * button, an inner line layout and a separator view. inflate builds the tree and hands it to bind.
 * bind checks the four ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it passes all four to the private constructor.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class HoldCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holdCategoryPrice;

  @NonNull
  public final RadioButton holdCategoryRadioButton;

  /**
   * A nested LinearLayout distinct from the root. Its id comes from the app's R class, while the
   * other three come from com.zc.android.R.
   */
  @NonNull
  public final LinearLayout holdTimeCategoryLine;

  @NonNull
  public final View radioSeparator;

  private HoldCategoriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holdCategoryPrice, @NonNull RadioButton holdCategoryRadioButton,
      @NonNull LinearLayout holdTimeCategoryLine, @NonNull View radioSeparator) {
    this.rootView = rootView;
    this.holdCategoryPrice = holdCategoryPrice;
    this.holdCategoryRadioButton = holdCategoryRadioButton;
    this.holdTimeCategoryLine = holdTimeCategoryLine;
    this.radioSeparator = radioSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent, so bind below searches the
    // right tree.
    View root = inflater.inflate(R.layout.hold_categories_view, parent, false);
    // Precondition: parent must be non-null here, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldCategoriesViewBinding bind(@NonNull View rootView) {
    // The id under lookup; on a break it is the missing one.
    int id;
    missingId: {
      id = com.zc.android.R.id.hold_category_price;
      TextView holdCategoryPrice = rootView.findViewById(id);
      if (holdCategoryPrice == null) {
        break missingId;
      }

      id = com.zc.android.R.id.hold_category_radio_button;
      RadioButton holdCategoryRadioButton = rootView.findViewById(id);
      if (holdCategoryRadioButton == null) {
        break missingId;
      }

      // Example: if only this view is missing, the first two lookups succeed, the block breaks
      // here, and the message names this id.
      id = R.id.hold_time_category_line;
      LinearLayout holdTimeCategoryLine = rootView.findViewById(id);
      if (holdTimeCategoryLine == null) {
        break missingId;
      }

      id = com.zc.android.R.id.radio_separator;
      View radioSeparator = rootView.findViewById(id);
      if (radioSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HoldCategoriesViewBinding((LinearLayout) rootView, holdCategoryPrice,
          holdCategoryRadioButton, holdTimeCategoryLine, radioSeparator);
    }
    // getResourceName turns the failed id into a readable name for the exception; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
