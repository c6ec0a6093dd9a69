/*
 * Binds the user header of the navigation drawer: a LinearLayout root that also serves as the
 * account picker button, with text views for the account label, driver id and zipcard number
 * label. inflate builds the tree from R.layout.navigation_header_user and hands the root to bind.
 * bind looks up the three text views in order and throws with the first missing id.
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

import com.dranoza.dranoza.R;

public final class NavigationHeaderUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLabel;

  /**
   * Refers to the same object as the root returned by getRoot, so a click listener set on it
   * covers the whole header.
   */
  @NonNull
  public final LinearLayout accountPickerButton;

  @NonNull
  public final TextView driverId;

  @NonNull
  public final TextView zipcardNumberLabel;

  private NavigationHeaderUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLabel, @NonNull LinearLayout accountPickerButton,
      @NonNull TextView driverId, @NonNull TextView zipcardNumberLabel) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountPickerButton = accountPickerButton;
    this.driverId = driverId;
    this.zipcardNumberLabel = zipcardNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_header_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched, because findChildViewById only searches
      // below rootView; this step never breaks, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout accountPickerButton = (LinearLayout) rootView;

      id = R.id.driver_id;
      TextView driverId = ViewBindings.findChildViewById(rootView, id);
      if (driverId == null) {
        break missingId;
      }

      id = R.id.zipcard_number_label;
      TextView zipcardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcardNumberLabel == null) {
        break missingId;
      }

      // Passes the same LinearLayout twice, once as the root and once as accountPickerButton.
      return new NavigationHeaderUserBinding((LinearLayout) rootView, accountLabel,
          accountPickerButton, driverId, zipcardNumberLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
