/*
 * Binds the item_request_details layout, a ConstraintLayout root with three text views. inflate
 * builds the tree and passes its root to bind. bind finds each text view by id and throws a
 * NullPointerException naming the first one missing; otherwise it passes all three to the private
 * constructor.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ItemRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusCode;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView url;

  private ItemRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusCode, @NonNull TextView time, @NonNull TextView url) {
    // Only bind reaches this constructor, after all three lookups have succeeded, so no field is
    // null.
    this.rootView = rootView;
    this.statusCode = statusCode;
    this.time = time;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_request_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is spelled statusCode in camel case, unlike the other two; the layout must use
      // that exact name.
      id = com.zc.android.R.id.statusCode;
      TextView statusCode = rootView.findViewById(id);
      if (statusCode == null) {
        break missingId;
      }

      id = com.zc.android.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.zc.android.R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemRequestDetailsBinding((ConstraintLayout) rootView, statusCode, time, url);
    }
    // Reached only through a break; id then holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
