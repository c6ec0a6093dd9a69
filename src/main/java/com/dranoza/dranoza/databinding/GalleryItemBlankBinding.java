/*
 * Wraps a blank gallery cell whose FrameLayout root has no child views to look up, so binding
 * reduces to a cast of the root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class GalleryItemBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout galleryItemBlank;

  private GalleryItemBlankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout galleryItemBlank) {
    this.rootView = rootView;
    this.galleryItemBlank = galleryItemBlank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the addView call below does the
    // attaching rather than the inflater.
    View root = inflater.inflate(R.layout.gallery_item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBlankBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception named after the parameter. A root that is not a
    // FrameLayout fails on the cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout galleryItemBlank = (FrameLayout) rootView;

    return new GalleryItemBlankBinding((FrameLayout) rootView, galleryItemBlank);
  }
}
