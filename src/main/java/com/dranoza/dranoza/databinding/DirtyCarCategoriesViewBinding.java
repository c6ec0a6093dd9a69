/*
 * Binds the dirty_car_categories_view layout to typed fields: its root LinearLayout is exposed as
 * categories, next to one required checkbox. inflate builds the tree and passes it to bind. bind
 * casts the root, looks up the checkbox by id and throws if it is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DirtyCarCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final AppCompatCheckBox categoryCheckbox;

  private DirtyCarCategoriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categories, @NonNull AppCompatCheckBox categoryCheckbox) {
    this.rootView = rootView;
    this.categories = categories;
    this.categoryCheckbox = categoryCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirtyCarCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirtyCarCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView does the attaching, so attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dirty_car_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirtyCarCategoriesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // categories is the root view itself rather than a child lookup, so it needs no id check,
      // and getRoot and categories return the same object. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout categories = (LinearLayout) rootView;

      id = R.id.category_checkbox;
      AppCompatCheckBox categoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckbox == null) {
        break missingId;
      }

      return new DirtyCarCategoriesViewBinding((LinearLayout) rootView, categories, categoryCheckbox
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
