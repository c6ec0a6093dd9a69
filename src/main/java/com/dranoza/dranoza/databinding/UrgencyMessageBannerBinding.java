/*
 * Binds the urgency banner layout, a ConstraintLayout holding an hourglass ImageView and a message
 * TextView, to typed fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id and returns a binding that holds the root and both children, or throws
 * naming the first id it could not find. Callers then read the views from the public fields
 * instead of searching for them again.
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

import com.dranoza.dranoza.R;

public final class UrgencyMessageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hourglassUrgency;

  @NonNull
  public final TextView urgencyMessage;

  private UrgencyMessageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hourglassUrgency, @NonNull TextView urgencyMessage) {
    this.rootView = rootView;
    this.hourglassUrgency = hourglassUrgency;
    this.urgencyMessage = urgencyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgencyMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot resolve the layout params from the XML against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgencyMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays false, because attaching is
    // done below. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.urgency_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgencyMessageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.zc.android.R.id.hourglass_urgency;
      ImageView hourglassUrgency = rootView.findViewById(id);
      if (hourglassUrgency == null) {
        break missingId;
      }

      id = com.zc.android.R.id.urgency_message;
      TextView urgencyMessage = rootView.findViewById(id);
      if (urgencyMessage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new UrgencyMessageBannerBinding((ConstraintLayout) rootView, hourglassUrgency,
          urgencyMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
