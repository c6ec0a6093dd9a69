/*
 * Binds the car_is_clean_view layout, a CoordinatorLayout root with a list, an included
 * confirm-button layout, a details container and three text views. inflate builds the tree and
 * passes it to bind, which looks up each child by id in a fixed order and builds the binding only
 * when all six are found. The first absent view stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class CarIsCleanViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView carCleanList;

  @NonNull
  public final ConfirmButtonLayoutBinding confirmButtonLayout;

  @NonNull
  public final ConstraintLayout dirtyDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNoteText;

  @NonNull
  public final TextView titleText;

  private CarIsCleanViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView carCleanList, @NonNull ConfirmButtonLayoutBinding confirmButtonLayout,
      @NonNull ConstraintLayout dirtyDetails, @NonNull TextView title,
      @NonNull TextView titleNoteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.carCleanList = carCleanList;
    this.confirmButtonLayout = confirmButtonLayout;
    this.dirtyDetails = dirtyDetails;
    this.title = title;
    this.titleNoteText = titleNoteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarIsCleanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarIsCleanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_is_clean_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarIsCleanViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.car_clean_list;
      RecyclerView carCleanList = ViewBindings.findChildViewById(rootView, id);
      if (carCleanList == null) {
        break missingId;
      }

      // The included layout is found as a plain View because it is wrapped next in its own binding
      // type rather than stored directly.
      id = R.id.confirm_button_layout;
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
      // The nested binding built here, not the raw view, is what the confirmButtonLayout field
      // holds.
      ConfirmButtonLayoutBinding binding_confirmButtonLayout = ConfirmButtonLayoutBinding.bind(confirmButtonLayout);

      id = R.id.dirtyDetails;
      ConstraintLayout dirtyDetails = ViewBindings.findChildViewById(rootView, id);
      if (dirtyDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both title_note_text and title_text were absent,
      // id would hold R.id.title_note_text at the break and only that name would appear in the
      // message.
      id = R.id.title_note_text;
      TextView titleNoteText = ViewBindings.findChildViewById(rootView, id);
      if (titleNoteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout happens only after every lookup succeeds, so a
      // missing child is reported before a wrong root type would be.
      return new CarIsCleanViewBinding((CoordinatorLayout) rootView, carCleanList,
          binding_confirmButtonLayout, dirtyDetails, title, titleNoteText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
