/*
 * Turns the no-internet dialog layout into a holder object whose fields give typed access to the
 * image, the two text views and the try-again button. Both inflate overloads build the tree from
 * R.layout.dialog_no_internet and hand its root to bind. bind looks up each child by id in a fixed
 * order and builds the holder only when all four are found. The fields are final and set once, so
 * a holder stays tied to the tree it was bound to.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialButton tryAgainButton;

  private DialogNoInternetBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, because attaching is done by addView below; a
    // parent given with attachToParent false still lends its layout params to the root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The lookups run in this order, so when several views are absent only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView, even
      // when all four children were found.
      return new DialogNoInternetBinding((ScrollView) rootView, imageView, textView2, textView3,
          tryAgainButton);
    }
    // getResourceName returns the package:type/entry form, so a failed textView2 lookup gives a
    // message ending in ":id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
