/*
 * Holds typed references to the views of the view_camera_overlay_banner layout: a close button
 * image, a description and a title. inflate attaches the layout's views into a required parent and
 * binds against that parent, so getRoot returns the parent. bind throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ViewCameraOverlayBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ViewCameraOverlayBannerBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraOverlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with "parent" before inflation, since the views must be added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it; bind then searches parent's
    // children.
    inflater.inflate(R.layout.view_camera_overlay_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCameraOverlayBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if close_button and title are both absent, the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewCameraOverlayBannerBinding(rootView, closeButton, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
