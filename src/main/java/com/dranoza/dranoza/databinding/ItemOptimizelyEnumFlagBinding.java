/*
 * Binds the description text and options spinner of item_optimizely_enum_flag, with the views
 * inflated straight into a caller-supplied parent. Unlike the other inflate methods, the only
 * inflate here needs a non-null parent, attaches the layout to it, and then binds the parent
 * itself. As a result, getRoot returns that parent rather than a view made by the inflater.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ItemOptimizelyEnumFlagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatSpinner options;

  private ItemOptimizelyEnumFlagBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull AppCompatSpinner options) {
    this.rootView = rootView;
    this.description = description;
    this.options = options;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptimizelyEnumFlagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent. bind then runs on parent, so its
    // lookups search all of parent's children, not only the views just added.
    inflater.inflate(R.layout.item_optimizely_enum_flag, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOptimizelyEnumFlagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatSpinner options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, since it is the caller's parent rather than
      // the layout's own root.
      return new ItemOptimizelyEnumFlagBinding(rootView, description, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
