/*
 * Ties a gallery cell layout to typed references for its check mark image, the checked group, the
 * picture and its frame. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated. bind resolves every child once, and the public final fields then hold those
 * references for the life of the binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final Group checked;

  /**
   * Not found by a child lookup: bind fills this by casting the root view, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout galleryItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFrame;

  private GalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull Group checked, @NonNull ConstraintLayout galleryItem, @NonNull ImageView image,
      @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.check = check;
    this.checked = checked;
    this.galleryItem = galleryItem;
    this.image = image;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters and
    // attaching happens on the next line; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break, id still names the absent
      // view. For example, if check is found but the checked group is not, the exception names
      // R.id.checked.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checked;
      Group checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      ConstraintLayout galleryItem = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      return new GalleryItemBinding((ConstraintLayout) rootView, check, checked, galleryItem, image,
          imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
