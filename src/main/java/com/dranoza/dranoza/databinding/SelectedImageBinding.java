/*
 * Gives typed access to the selected_image layout: a ConstraintLayout root that holds a thumbnail
 * ImageView and a remove ImageView. inflate builds the tree and bind finds the two children by id.
 * The root also serves as selectImageContainer, so that field and getRoot return the same object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class SelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ConstraintLayout selectImageContainer;

  @NonNull
  public final ImageView thumbnail;

  private SelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeButton, @NonNull ConstraintLayout selectImageContainer,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.selectImageContainer = selectImageContainer;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // If both children are missing, the error names removeButton, because that lookup runs first.
    missingId: {
      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no null check. A root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout selectImageContainer = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new SelectedImageBinding((ConstraintLayout) rootView, removeButton,
          selectImageContainer, thumbnail);
    }
    // The message carries the full resource name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
