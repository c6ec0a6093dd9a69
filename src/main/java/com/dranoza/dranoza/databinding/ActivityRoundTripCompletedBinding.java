/*
 * Gives typed access to the views of the activity_round_trip_completed layout, whose root is a
 * MotionLayout. inflate inflates that layout and passes the root to bind. bind looks up each
 * required view by id in field order and throws on the first one absent, naming its resource. The
 * root itself is exposed twice, through getRoot and through the motionLayout field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityRoundTripCompletedBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView ratingFlexBoxRecyclerView;

  @NonNull
  public final TextView ratingHeaderText;

  @NonNull
  public final AppCompatRatingBar rtRatingBar;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView successCircle;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView tripCompleteTitle;

  @NonNull
  public final Button viewTripDetailsButton;

  private ActivityRoundTripCompletedBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView ratingFlexBoxRecyclerView,
      @NonNull TextView ratingHeaderText, @NonNull AppCompatRatingBar rtRatingBar,
      @NonNull View separatorView, @NonNull ImageView successCircle, @NonNull TextView titleInfo,
      @NonNull TextView tripCompleteTitle, @NonNull Button viewTripDetailsButton) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.ratingFlexBoxRecyclerView = ratingFlexBoxRecyclerView;
    this.ratingHeaderText = ratingHeaderText;
    this.rtRatingBar = rtRatingBar;
    this.separatorView = separatorView;
    this.successCircle = successCircle;
    this.titleInfo = titleInfo;
    this.tripCompleteTitle = tripCompleteTitle;
    this.viewTripDetailsButton = viewTripDetailsButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTripCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTripCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind searches
    // the right tree. Attaching is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_round_trip_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTripCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed because the root was passed in non-null. A root of another type
      // throws ClassCastException here, before any id is tried.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = com.zc.android.R.id.rating_flex_box_recycler_view;
      RecyclerView ratingFlexBoxRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (ratingFlexBoxRecyclerView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.rating_header_text;
      TextView ratingHeaderText = (TextView) rootView.findViewById(id);
      if (ratingHeaderText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.rt_rating_bar;
      AppCompatRatingBar rtRatingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (rtRatingBar == null) {
        break missingId;
      }

      id = com.zc.android.R.id.separator_view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // success_circle, title_info and trip_complete_title come from this module's R, while the
      // rest use com.zc.android.R. The lookups compare only the int id.
      id = R.id.success_circle;
      ImageView successCircle = (ImageView) rootView.findViewById(id);
      if (successCircle == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = (TextView) rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.trip_complete_title;
      TextView tripCompleteTitle = (TextView) rootView.findViewById(id);
      if (tripCompleteTitle == null) {
        break missingId;
      }

      id = com.zc.android.R.id.view_trip_details_button;
      Button viewTripDetailsButton = (Button) rootView.findViewById(id);
      if (viewTripDetailsButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once for motionLayout, so both
      // fields hold one instance.
      return new ActivityRoundTripCompletedBinding((MotionLayout) rootView, motionLayout,
          ratingFlexBoxRecyclerView, ratingHeaderText, rtRatingBar, separatorView, successCircle,
          titleInfo, tripCompleteTitle, viewTripDetailsButton);
    }
    // id holds the first missing id. For example, if rt_rating_bar is absent, the two lookups
    // before it succeeded and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
