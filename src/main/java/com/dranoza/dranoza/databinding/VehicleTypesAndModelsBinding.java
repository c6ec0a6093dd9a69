/*
 * Holds typed references to the views of the vehicle_types_and_models layout, rooted in a
 * ConstraintLayout. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind looks up the selection indicator, image, name text and separator by ID in that order and
 * returns them in one immutable instance. Any absent view makes bind throw a NullPointerException
 * naming the first ID it could not find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class VehicleTypesAndModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSelectedIndicator;

  @NonNull
  public final ImageView modelImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  private VehicleTypesAndModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSelectedIndicator, @NonNull ImageView modelImageView,
      @NonNull TextView name, @NonNull View separator) {
    this.rootView = rootView;
    this.itemSelectedIndicator = itemSelectedIndicator;
    this.modelImageView = modelImageView;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTypesAndModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. The view is added below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_types_and_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTypesAndModelsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block jumps to the error path on the first failed lookup, with id left at the ID
    // just searched. For example, if both name and separator are missing, the message names name.
    missingId: {
      id = R.id.item_selected_indicator;
      ImageView itemSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.modelImageView;
      ImageView modelImageView = ViewBindings.findChildViewById(rootView, id);
      if (modelImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // bind expects a ConstraintLayout root; any other root type fails with ClassCastException at
      // this cast.
      return new VehicleTypesAndModelsBinding((ConstraintLayout) rootView, itemSelectedIndicator,
          modelImageView, name, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
