/*
 * Binds the waiver list item layout to typed public fields: a LinearLayout root holding a divider,
 * a header row, an options area, two text labels and a radio button. inflate builds the tree from
 * the layout resource and delegates to bind. bind checks the six children in a fixed order and
 * stops at the first one that is absent. A complete binding keeps the root for getRoot and each
 * child for direct use, so callers can set the name and plan text and read the radio button
 * without repeated lookups.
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

public final class WaiverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemHeaderLayout;

  @NonNull
  public final LinearLayout itemWaiverOptionsLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final RadioButton radioButton;

  private WaiverListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemHeaderLayout, @NonNull LinearLayout itemWaiverOptionsLayout,
      @NonNull TextView nameLabel, @NonNull TextView planDescription,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemHeaderLayout = itemHeaderLayout;
    this.itemWaiverOptionsLayout = itemWaiverOptionsLayout;
    this.nameLabel = nameLabel;
    this.planDescription = planDescription;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaiverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the XML layout params resolve against it; the inflater never
    // attaches. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.waiver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiverListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order divider, header, options, name, plan, radio. For example, if both
    // the header and the radio button are missing, the exception names the header because it is
    // checked first.
    missingId: {
      id = com.zc.android.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.zc.android.R.id.item_header_layout;
      LinearLayout itemHeaderLayout = rootView.findViewById(id);
      if (itemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.item_waiver_options_layout;
      LinearLayout itemWaiverOptionsLayout = rootView.findViewById(id);
      if (itemWaiverOptionsLayout == null) {
        break missingId;
      }

      id = com.zc.android.R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.plan_description;
      TextView planDescription = rootView.findViewById(id);
      if (planDescription == null) {
        break missingId;
      }

      id = com.zc.android.R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new WaiverListItemBinding((LinearLayout) rootView, divider, itemHeaderLayout,
          itemWaiverOptionsLayout, nameLabel, planDescription, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name. For example, it
    // ends in radio_button when only the radio button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
