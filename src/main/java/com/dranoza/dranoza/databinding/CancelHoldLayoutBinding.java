/*
 * Binds the cancel_hold_layout layout, a FrameLayout root holding one MaterialButton: inflate
 * builds the tree, and bind finds the button by id, then wraps root and button, or throws naming
 * the absent id.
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

public final class CancelHoldLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelHoldButton;

  private CancelHoldLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelHoldButton) {
    this.rootView = rootView;
    this.cancelHoldButton = cancelHoldButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelHoldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelHoldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_hold_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelHoldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_hold_button;
      MaterialButton cancelHoldButton = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labeled block to the throw, with id still holding
      // R.id.cancel_hold_button.
      if (cancelHoldButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found; a root of another type
      // throws ClassCastException here.
      return new CancelHoldLayoutBinding((FrameLayout) rootView, cancelHoldButton);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
