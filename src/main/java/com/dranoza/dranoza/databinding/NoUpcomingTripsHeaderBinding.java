/*
 * Inflates or wraps the no_upcoming_trips_header layout, whose root is a LinearLayout holding an
 * image, a text view and a MaterialButton. The two inflate overloads inflate the layout and pass
 * the new root to bind. bind, also usable on an existing tree, finds the three children in a fixed
 * order and builds the binding only when all are present.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class NoUpcomingTripsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noTripsImage;

  @NonNull
  public final TextView noTripsText;

  @NonNull
  public final MaterialButton searchDranozaButton;

  private NoUpcomingTripsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noTripsImage, @NonNull TextView noTripsText,
      @NonNull MaterialButton searchDranozaButton) {
    this.rootView = rootView;
    this.noTripsImage = noTripsImage;
    this.noTripsText = noTripsText;
    this.searchDranozaButton = searchDranozaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoUpcomingTripsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoUpcomingTripsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The view is added to the
    // parent by hand below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.no_upcoming_trips_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoUpcomingTripsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run as image, then text, then button. If several are absent, the first one in
      // this order is the one reported.
      id = R.id.no_trips_image;
      ImageView noTripsImage = ViewBindings.findChildViewById(rootView, id);
      if (noTripsImage == null) {
        break missingId;
      }

      id = R.id.no_trips_text;
      TextView noTripsText = ViewBindings.findChildViewById(rootView, id);
      if (noTripsText == null) {
        break missingId;
      }

      id = R.id.search_dranoza_button;
      MaterialButton searchDranozaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDranozaButton == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the inflated root is some other type.
      return new NoUpcomingTripsHeaderBinding((LinearLayout) rootView, noTripsImage, noTripsText,
          searchDranozaButton);
    }
    // getResourceName turns the int ID left in id back into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
