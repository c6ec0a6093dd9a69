/*
 * Gives typed access to the gallery_camera_button layout: a FrameLayout root with a single
 * ImageView. Both inflate overloads pass the inflated root to bind, which requires that one child,
 * so every instance holds a non-null image view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class GalleryCameraButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryCameraButton;

  private GalleryCameraButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView galleryCameraButton) {
    this.rootView = rootView;
    this.galleryCameraButton = galleryCameraButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryCameraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryCameraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the addView call below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_camera_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryCameraButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error can name it. With a single lookup, the error
    // always names R.id.galleryCameraButton.
    int id;
    missingId: {
      id = R.id.galleryCameraButton;
      ImageView galleryCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryCameraButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new GalleryCameraButtonBinding((FrameLayout) rootView, galleryCameraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
