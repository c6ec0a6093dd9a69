/*
 * Binds a rating row layout, exposing an image, an inner ConstraintLayout container and two text
 * views as typed fields. inflate builds the tree from R.layout.rating_row and passes the root to
 * bind. bind finds each of the four children by ID, stops at the first one missing with a
 * NullPointerException naming its resource, and otherwise casts the root to ConstraintLayout and
 * builds the instance.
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

public final class RatingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ratingImageview;

  /**
   * Found by ID under the root, so unlike rootView this is a distinct inner container.
   */
  @NonNull
  public final ConstraintLayout ratingView;

  @NonNull
  public final TextView titleRatingDescription;

  @NonNull
  public final TextView titleRatingText;

  private RatingRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ratingImageview,
      @NonNull ConstraintLayout ratingView, @NonNull TextView titleRatingDescription,
      @NonNull TextView titleRatingText) {
    this.rootView = rootView;
    this.ratingImageview = ratingImageview;
    this.ratingView = ratingView;
    this.titleRatingDescription = titleRatingDescription;
    this.titleRatingText = titleRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind; attaching, if asked,
    // happens in the addView below, where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rating_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Only the first absent view in this order is reported; with both text views absent, the
      // message names title_rating_description.
      id = R.id.rating_imageview;
      ImageView ratingImageview = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageview == null) {
        break missingId;
      }

      id = R.id.rating_view;
      ConstraintLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.title_rating_description;
      TextView titleRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleRatingDescription == null) {
        break missingId;
      }

      id = R.id.title_rating_text;
      TextView titleRatingText = ViewBindings.findChildViewById(rootView, id);
      if (titleRatingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RatingRowBinding((ConstraintLayout) rootView, ratingImageview, ratingView,
          titleRatingDescription, titleRatingText);
    }
    // id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
