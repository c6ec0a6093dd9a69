/*
 * Binds a banner layout with a close button, a description, a fuel image and a title. inflate
 * merges the layout's views into a required parent and binds that parent, so the parent is the
 * root. bind looks up the four children in a fixed order and throws for the first one it cannot
 * find.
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


public final class ViewFuelIncludedBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fuelImage;

  @NonNull
  public final TextView title;

  private ViewFuelIncludedBannerBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView description, @NonNull ImageView fuelImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.fuelImage = fuelImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelIncludedBannerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error branch can name whichever child was absent.
    int id;
    // A break from any failed lookup lands past the return; only a complete set of four views
    // reaches the constructor.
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

      id = R.id.fuel_image;
      ImageView fuelImage = ViewBindings.findChildViewById(rootView, id);
      if (fuelImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFuelIncludedBannerBinding(rootView, closeButton, description, fuelImage,
          title);
    }
    // Example: with close_button and description present but fuel_image absent, the third check
    // breaks and the message names R.id.fuel_image's resource; title is not looked up at all in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFuelIncludedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception because the binding is built over parent itself; @NonNull
    // alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so parent must be the container meant to hold the banner's
    // views.
    inflater.inflate(R.layout.view_fuel_included_banner, parent);
    return bind(parent);
  }
}
