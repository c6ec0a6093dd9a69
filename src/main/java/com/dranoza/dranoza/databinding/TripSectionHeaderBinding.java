/*
 * Wraps the trip_section_header layout, whose root LinearLayout is exposed both through getRoot
 * and the itemHeader field, plus one header TextView. inflate builds the tree and calls bind,
 * which throws a NullPointerException naming item_header_text if that view is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class TripSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind sets both from the root view.
   */
  @NonNull
  public final LinearLayout itemHeader;

  @NonNull
  public final TextView itemHeaderText;

  private TripSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemHeader,
      @NonNull TextView itemHeaderText) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemHeaderText = itemHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before item_header_text is checked.
      LinearLayout itemHeader = (LinearLayout) rootView;

      id = R.id.item_header_text;
      TextView itemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderText == null) {
        break missingId;
      }

      // itemHeader and the constructor's root argument are the same view, cast twice.
      return new TripSectionHeaderBinding((LinearLayout) rootView, itemHeader, itemHeaderText);
    }
    // Only reached when item_header_text is absent, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
