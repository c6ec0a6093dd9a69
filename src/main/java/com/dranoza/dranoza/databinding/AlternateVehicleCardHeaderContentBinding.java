/*
 * Wraps a small header for the alternative vehicle card: a LinearLayout root with a description
 * text and a walking distance text, which bind finds after inflate builds
 * R.layout.alternate_vehicle_card_header_content.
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

import com.dranoza.dranoza.R;

public final class AlternateVehicleCardHeaderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are non-null once constructed, because bind throws before reaching the
   * constructor if either one is absent.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView walkingDistance;

  private AlternateVehicleCardHeaderContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView walkingDistance) {
    this.rootView = rootView;
    this.description = description;
    this.walkingDistance = walkingDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateVehicleCardHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateVehicleCardHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even when false keeps it unattached. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alternate_vehicle_card_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateVehicleCardHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If description is missing, the walking distance lookup never runs and the error names
      // description.
      id = com.zc.android.R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.zc.android.R.id.walking_distance;
      TextView walkingDistance = rootView.findViewById(id);
      if (walkingDistance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AlternateVehicleCardHeaderContentBinding((LinearLayout) rootView, description,
          walkingDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
