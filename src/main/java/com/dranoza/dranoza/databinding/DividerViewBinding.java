/*
 * Wraps the divider_view layout: a LinearLayout root holding one required child, total_divider,
 * exposed as a plain View. inflate() builds the tree, and bind() checks that the child is present
 * before constructing the binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DividerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View totalDivider;

  private DividerViewBinding(@NonNull LinearLayout rootView, @NonNull View totalDivider) {
    this.rootView = rootView;
    this.totalDivider = totalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.divider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.total_divider;
      // The child is typed only as View, so a view of any class with this ID satisfies the lookup.
      View totalDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalDivider == null) {
        break missingId;
      }

      return new DividerViewBinding((LinearLayout) rootView, totalDivider);
    }
    // Reached only when the lookup returned null. The message carries the resource name of
    // total_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
