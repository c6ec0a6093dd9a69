/*
 * Gives typed access to the location-details bottom sheet: an address text, a cancel button and
 * three further actions, held in a LinearLayout root. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up the children in order and builds an immutable binding. A
 * missing child produces a NullPointerException with its resource name, so a binding that is
 * returned never holds a null view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogLocationDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Backs getRoot. No public field duplicates the root here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Declared as a TextView, as is the Google Maps entry below, because the binding takes each
   * view's type from its lookup.
   */
  @NonNull
  public final TextView buttonCopyAddress;

  @NonNull
  public final TextView buttonGoogleMaps;

  @NonNull
  public final TextView buttonLocationDetails;

  /**
   * Private, so instances come only from bind after every child has been checked.
   */
  private DialogLocationDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull MaterialButton buttonCancel,
      @NonNull TextView buttonCopyAddress, @NonNull TextView buttonGoogleMaps,
      @NonNull TextView buttonLocationDetails) {
    this.rootView = rootView;
    this.address = address;
    this.buttonCancel = buttonCancel;
    this.buttonCopyAddress = buttonCopyAddress;
    this.buttonGoogleMaps = buttonGoogleMaps;
    this.buttonLocationDetails = buttonLocationDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root for bind. Attaching is done
    // separately below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of lookups decides which child is reported. If address and button_cancel are
      // both absent, only address is named.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_copy_address;
      TextView buttonCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyAddress == null) {
        break missingId;
      }

      id = R.id.button_google_maps;
      TextView buttonGoogleMaps = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleMaps == null) {
        break missingId;
      }

      id = R.id.button_location_details;
      TextView buttonLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationDetails == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id error.
      return new DialogLocationDetailsBottomSheetBinding((LinearLayout) rootView, address,
          buttonCancel, buttonCopyAddress, buttonGoogleMaps, buttonLocationDetails);
    }
    // Only a break reaches this point, and the exception text ends with the resolved name of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
