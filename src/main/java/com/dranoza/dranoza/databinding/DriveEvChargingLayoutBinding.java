/*
 * Binds the drive_ev_charging_layout layout, a LinearLayout containing one EVChargingButton, to
 * typed fields. inflate creates the tree and passes it to bind, which finds the button by id and
 * either builds the binding or throws.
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
import com.dranoza.dranoza.ui.drive.EVChargingButton;

public final class DriveEvChargingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EVChargingButton evChargingButton;

  private DriveEvChargingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EVChargingButton evChargingButton) {
    this.rootView = rootView;
    this.evChargingButton = evChargingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveEvChargingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveEvChargingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below attaches, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.drive_ev_charging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveEvChargingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      // If a view with this id exists but is not an EVChargingButton, the assignment throws
      // ClassCastException instead of reaching the missing-id message.
      id = R.id.ev_charging_button;
      EVChargingButton evChargingButton = ViewBindings.findChildViewById(rootView, id);
      if (evChargingButton == null) {
        break missingId;
      }

      return new DriveEvChargingLayoutBinding((LinearLayout) rootView, evChargingButton
      );
    }
    // Reached only when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
