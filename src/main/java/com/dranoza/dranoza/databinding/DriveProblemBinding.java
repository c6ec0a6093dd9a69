/*
 * Binds the drive_problem layout: a ConstraintLayout root holding a MaterialButton, an image and
 * two text views. inflate builds the tree and passes it to bind, which finds the four children by
 * id and wraps them in a holder of final fields. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning.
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

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DriveProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton driveProblemButton;

  @NonNull
  public final ImageView driveProblemImage;

  @NonNull
  public final TextView driveProblemMessageText;

  @NonNull
  public final TextView tripTipHeader;

  private DriveProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton driveProblemButton, @NonNull ImageView driveProblemImage,
      @NonNull TextView driveProblemMessageText, @NonNull TextView tripTipHeader) {
    this.rootView = rootView;
    this.driveProblemButton = driveProblemButton;
    this.driveProblemImage = driveProblemImage;
    this.driveProblemMessageText = driveProblemMessageText;
    this.tripTipHeader = tripTipHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The real add is done below, and only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.drive_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveProblemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order. If the button and the image both exist but the message text does
    // not, the block exits at drive_problem_message_text and trip_tip_header is never checked.
    missingId: {
      id = R.id.drive_problem_button;
      MaterialButton driveProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (driveProblemButton == null) {
        break missingId;
      }

      id = R.id.drive_problem_image;
      ImageView driveProblemImage = ViewBindings.findChildViewById(rootView, id);
      if (driveProblemImage == null) {
        break missingId;
      }

      id = R.id.drive_problem_message_text;
      TextView driveProblemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (driveProblemMessageText == null) {
        break missingId;
      }

      id = R.id.trip_tip_header;
      TextView tripTipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripTipHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new DriveProblemBinding((ConstraintLayout) rootView, driveProblemButton,
          driveProblemImage, driveProblemMessageText, tripTipHeader);
    }
    // Reached only through a break. id names the failed lookup, which getResourceName turns into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
