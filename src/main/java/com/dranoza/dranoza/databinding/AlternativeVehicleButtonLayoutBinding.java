/*
 * Wraps a two-button row: a LinearLayout root with a cancel button and a switch button, built by
 * inflate from R.layout.alternative_vehicle_button_layout and resolved by bind.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class AlternativeVehicleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers attach click listeners directly; each field refers to a view in
   * the tree under getRoot.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button switchButton;

  private AlternativeVehicleButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button switchButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeVehicleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeVehicleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternative_vehicle_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeVehicleButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the lookup in progress, so the exception below can name whichever button was
      // the first one absent.
      id = com.zc.android.R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.switch_button;
      Button switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      return new AlternativeVehicleButtonLayoutBinding((LinearLayout) rootView, cancelButton,
          switchButton);
    }
    // Reached only after a break. getResourceName supplies the readable name, for example a
    // message ending in "id/switch_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
