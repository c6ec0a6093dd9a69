/*
 * Gives typed access to the fuel-included bottom sheet layout, whose root is a ScrollView holding
 * a "got it" button, a close button, two descriptions, an image and a title. Both inflate
 * overloads create the layout and pass its root to bind. bind checks the children in a fixed order
 * and wraps them in an immutable binding. The first required child that cannot be found stops
 * binding with a NullPointerException naming its resource, so later children are not checked at
 * all.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogFuelIncludedBottomSheetBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same instance as containerFuelDialog, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonGotIt;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ScrollView containerFuelDialog;

  @NonNull
  public final TextView descriptionFirst;

  @NonNull
  public final TextView descriptionSecond;

  @NonNull
  public final AppCompatImageView fuelImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, with all seven references already checked for
   * null.
   */
  private DialogFuelIncludedBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonGotIt, @NonNull AppCompatImageView closeButton,
      @NonNull ScrollView containerFuelDialog, @NonNull TextView descriptionFirst,
      @NonNull TextView descriptionSecond, @NonNull AppCompatImageView fuelImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.closeButton = closeButton;
    this.containerFuelDialog = containerFuelDialog;
    this.descriptionFirst = descriptionFirst;
    this.descriptionSecond = descriptionSecond;
    this.fuelImage = fuelImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelIncludedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, suitable when the caller, such as a dialog, places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelIncludedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false, so the call returns the layout root rather than the parent. A
    // parent is still used to produce matching layout params. Attaching is left to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fuel_included_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelIncludedBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing child is reported. For
      // example, if both close_button and title are absent, the exception names close_button.
      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself. A root of any other type
      // throws ClassCastException here, before the remaining lookups run.
      ScrollView containerFuelDialog = (ScrollView) rootView;

      id = R.id.description_first;
      TextView descriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirst == null) {
        break missingId;
      }

      id = R.id.description_second;
      TextView descriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecond == null) {
        break missingId;
      }

      id = R.id.fuel_image;
      AppCompatImageView fuelImage = ViewBindings.findChildViewById(rootView, id);
      if (fuelImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFuelIncludedBottomSheetBinding((ScrollView) rootView, buttonGotIt,
          closeButton, containerFuelDialog, descriptionFirst, descriptionSecond, fuelImage, title);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into the
    // package-qualified name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
