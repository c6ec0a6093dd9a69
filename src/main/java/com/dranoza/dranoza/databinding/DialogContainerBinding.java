/*
 * Wraps the dialog_container layout, whose root is itself a ComposeView, so bind makes no child
 * lookups. It only null-checks and casts the root, and both getRoot() and dialogContainer return
 * that same view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogContainerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final ComposeView dialogContainer;

  private DialogContainerBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView dialogContainer) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because no child lookup would otherwise fail on a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ComposeView.
    ComposeView dialogContainer = (ComposeView) rootView;

    return new DialogContainerBinding((ComposeView) rootView, dialogContainer);
  }
}
