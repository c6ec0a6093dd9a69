/*
 * Gives typed access to the modify_trip_layout root FrameLayout and its single MaterialButton.
 * Both inflate overloads build the layout and hand its root to bind. bind can also be called
 * directly on a view that is already inflated. bind fails with a NullPointerException when the
 * button is absent, so a returned binding always holds a non-null button.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class ModifyTripLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton modifyTripButton;

  /**
   * Private, so the only way to get an instance is through bind, after the button lookup has
   * succeeded.
   */
  private ModifyTripLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton modifyTripButton) {
    this.rootView = rootView;
    this.modifyTripButton = modifyTripButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.modify_trip_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTripLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.modify_trip_button;
      MaterialButton modifyTripButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyTripButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ModifyTripLayoutBinding((FrameLayout) rootView, modifyTripButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
