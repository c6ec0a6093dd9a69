/*
 * Maps the ble_operation layout, a ConstraintLayout of five text views, to typed fields named
 * characteristic, data, operation, result and time. Callers inflate through either overload or
 * pass an already inflated view to bind. Both routes end in the same lookups, which either return
 * a complete binding or throw.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class BleOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characteristic;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  /**
   * Private so that instances come only from bind, which makes sure every argument was found.
   */
  private BleOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView characteristic, @NonNull TextView data, @NonNull TextView operation,
      @NonNull TextView result, @NonNull TextView time) {
    this.rootView = rootView;
    this.characteristic = characteristic;
    this.data = data;
    this.operation = operation;
    this.result = result;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and its root keeps no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. addView below does the
    // attaching, which keeps the return value the row root instead of the parent.
    View root = inflater.inflate(R.layout.ble_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleOperationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run in the order characteristic, data, operation, result, time. If, say, data and
    // time were both absent, id would stop at data and only that name would be reported.
    missingId: {
      id = R.id.characteristic;
      TextView characteristic = ViewBindings.findChildViewById(rootView, id);
      if (characteristic == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new BleOperationBinding((ConstraintLayout) rootView, characteristic, data, operation,
          result, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
