/*
 * Binds the no_connection_view layout: a LinearLayout root with an ImageView, two TextViews and a
 * MaterialButton. Both inflate overloads end in bind, which can also be used on an already
 * inflated view. bind looks the four children up in order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class NoConnectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Private, so every instance comes from bind with all four children already resolved.
   */
  private NoConnectionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToRoot false defers attachment to the
    // flag below.
    View root = inflater.inflate(R.layout.no_connection_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step writes id before searching, so a break leaves id pointing at the view that was not
    // found. For example, if imageView and textView2 are found but textView3 is absent, id stays
    // at textView3 and that name goes into the message; try_again_button is never searched.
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

      id = R.id.try_again_button;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the bound view to be a
      // LinearLayout.
      return new NoConnectionViewBinding((LinearLayout) rootView, imageView, textView2, textView3,
          tryAgainButton);
    }
    // getResourceName turns the int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
