/*
 * Holds typed references to the views of the fragment_end_trip_info layout, so a fragment can
 * reach them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and then calls bind, or pass an existing view straight to bind. bind looks up each
 * required child by ID in field order. It stops at the first absent one and throws; otherwise it
 * hands every view to the private constructor, so any instance has all its fields set. The root
 * must be a CoordinatorLayout and doubles as endTripInfoRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentEndTripInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CoordinatorLayout endTripInfoRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final NestedScrollView ratingScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEndTripInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView body,
      @NonNull FrameLayout buttonContainer, @NonNull CoordinatorLayout endTripInfoRoot,
      @NonNull ImageView image, @NonNull MaterialButton nextButton,
      @NonNull NestedScrollView ratingScrollView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.buttonContainer = buttonContainer;
    this.endTripInfoRoot = endTripInfoRoot;
    this.image = image;
    this.nextButton = nextButton;
    this.ratingScrollView = ratingScrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached from any parent; the caller must place getRoot() into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attaching turned off, so the root gets layout params
    // suited to parent without joining it. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_end_trip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTripInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing. With body and button_container found but image absent, the error reads "Missing
      // required view with ID: <package>:id/image".
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so endTripInfoRoot and getRoot() return
      // the same object. A root of another type throws ClassCastException here instead of the
      // missing-view error.
      CoordinatorLayout endTripInfoRoot = (CoordinatorLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rating_scroll_view;
      NestedScrollView ratingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ratingScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEndTripInfoBinding((CoordinatorLayout) rootView, body, buttonContainer,
          endTripInfoRoot, image, nextButton, ratingScrollView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
