/*
 * Wraps the five child views of the end_trip_rt_park_at_drop_off layout in typed final fields,
 * with a ConstraintLayout root. Either inflate overload builds the view tree and then hands it to
 * bind. bind looks up each child by id in a fixed order. If every child is found it returns a new
 * binding; otherwise it throws naming the first id that could not be found.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class EndTripRtParkAtDropOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView rtParkIconText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  private EndTripRtParkAtDropOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView iconView,
      @NonNull TextView rtParkIconText, @NonNull View separatorView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.rtParkIconText = rtParkIconText;
    this.separatorView = separatorView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndTripRtParkAtDropOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndTripRtParkAtDropOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params
    // here; attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.end_trip_rt_park_at_drop_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndTripRtParkAtDropOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor call and falling
    // through to the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rt_park_icon_text;
      TextView rtParkIconText = ViewBindings.findChildViewById(rootView, id);
      if (rtParkIconText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new EndTripRtParkAtDropOffBinding((ConstraintLayout) rootView, contentView, iconView,
          rtParkIconText, separatorView, titleView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example the icon view if its lookup was the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
