/*
 * Binds the zipcard_required_view layout: a LinearLayout root with a description text and an info
 * ImageButton, plus a zipcardRequired field that is the root view itself. bind() checks the two
 * children in order, description then info, and throws with the missing ID's resource name if
 * either is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ZipcardRequiredViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final LinearLayout zipcardRequired;

  private ZipcardRequiredViewBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageButton info, @NonNull LinearLayout zipcardRequired) {
    this.rootView = rootView;
    this.description = description;
    this.info = info;
    this.zipcardRequired = zipcardRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcardRequiredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipcardRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only on request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.zipcard_required_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipcardRequiredViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      // Assigning to ImageButton means a view with this ID of an unrelated class throws
      // ClassCastException rather than being reported as missing.
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so zipcardRequired and rootView refer to the same
      // object. Once the two lookups pass, this field cannot be missing.
      LinearLayout zipcardRequired = (LinearLayout) rootView;

      return new ZipcardRequiredViewBinding((LinearLayout) rootView, description, info,
          zipcardRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
