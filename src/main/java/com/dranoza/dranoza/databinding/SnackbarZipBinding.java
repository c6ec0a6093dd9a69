/*
 * Wraps the snackbar_zip layout, whose root is itself a ZipSnackBarView. There is nothing to look
 * up by id, so rootView and successSnackbar hold the same view. Binding fails only on a null view
 * or a root of another type.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.shared.snackbar.ZipSnackBarView;

public final class SnackbarZipBinding implements ViewBinding {
  @NonNull
  private final ZipSnackBarView rootView;

  @NonNull
  public final ZipSnackBarView successSnackbar;

  private SnackbarZipBinding(@NonNull ZipSnackBarView rootView,
      @NonNull ZipSnackBarView successSnackbar) {
    this.rootView = rootView;
    this.successSnackbar = successSnackbar;
  }

  @Override
  @NonNull
  public ZipSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it; addView below handles attaching.
    View root = inflater.inflate(R.layout.snackbar_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarZipBinding bind(@NonNull View rootView) {
    // The null check comes before the casts so that a null view fails with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ZipSnackBarView successSnackbar = (ZipSnackBarView) rootView;

    return new SnackbarZipBinding((ZipSnackBarView) rootView, successSnackbar);
  }
}
