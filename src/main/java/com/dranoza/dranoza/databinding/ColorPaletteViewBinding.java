/*
 * Binds the color_palette_view layout, whose root is one LinearLayout: inflate builds the view and
 * passes it to bind, which casts the root and keeps it under two names.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ColorPaletteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorPaletteRootView;

  private ColorPaletteViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorPaletteRootView) {
    this.rootView = rootView;
    this.colorPaletteRootView = colorPaletteRootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; addView below attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.color_palette_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // colorPaletteRootView is the root itself, not a child, so both fields point to one view; a
    // root of another type fails this cast.
    LinearLayout colorPaletteRootView = (LinearLayout) rootView;

    return new ColorPaletteViewBinding((LinearLayout) rootView, colorPaletteRootView);
  }
}
