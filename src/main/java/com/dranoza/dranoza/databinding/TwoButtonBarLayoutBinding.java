/*
 * Gives typed access to two MaterialButtons that are inflated straight into a caller's parent
 * view. inflate adds the layout's content to the parent and then binds against the parent itself,
 * so getRoot returns that parent, not a view of its own. bind throws a NullPointerException naming
 * the first of the two buttons it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class TwoButtonBarLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private TwoButtonBarLayoutBinding(@NonNull View rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this check stops a null parent before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates directly into the parent, so the parent itself is the root passed to bind.
    inflater.inflate(R.layout.two_button_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoButtonBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.negative_button;
      // Searched below rootView, so when bound via inflate the buttons are looked up among the
      // parent's children.
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // No cast on rootView is needed, since the root field is typed as View.
      return new TwoButtonBarLayoutBinding(rootView, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
