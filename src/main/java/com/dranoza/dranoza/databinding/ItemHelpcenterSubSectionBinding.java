/*
 * Wraps an item_helpcenter_sub_section row whose root view is itself a TwoLineItem. inflate builds
 * the row and passes it to bind, which performs no child lookup and exposes the root through both
 * getRoot and subSectionContent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class ItemHelpcenterSubSectionBinding implements ViewBinding {
  @NonNull
  private final TwoLineItem rootView;

  @NonNull
  public final TwoLineItem subSectionContent;

  private ItemHelpcenterSubSectionBinding(@NonNull TwoLineItem rootView,
      @NonNull TwoLineItem subSectionContent) {
    this.rootView = rootView;
    this.subSectionContent = subSectionContent;
  }

  @Override
  @NonNull
  public TwoLineItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpcenterSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpcenterSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation only takes layout parameters from parent; addView attaches when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_helpcenter_sub_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpcenterSubSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the content view, so both fields end up pointing to the same TwoLineItem
    // object. A root of any other type fails at this cast.
    TwoLineItem subSectionContent = (TwoLineItem) rootView;

    return new ItemHelpcenterSubSectionBinding((TwoLineItem) rootView, subSectionContent);
  }
}
