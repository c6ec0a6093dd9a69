/*
 * Binds the directions layout: a LinearLayout root holding one required button, found by id
 * get_directions. inflate builds the tree, and bind throws a NullPointerException naming that id
 * if the button is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DriveDirectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton getDirections;

  private DriveDirectionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton getDirections) {
    this.rootView = rootView;
    this.getDirections = getDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveDirectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; the root is added to it when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static DriveDirectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_directions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveDirectionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block still gives one failure path: a break leaves id set
    // for the message.
    missingId: {
      id = R.id.get_directions;
      AppCompatButton getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is another kind of
      // view.
      return new DriveDirectionsLayoutBinding((LinearLayout) rootView, getDirections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
