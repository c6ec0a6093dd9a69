/*
 * Binds the estimate-details layout, whose root is a ScrollView, to typed fields for its total
 * text, cost breakdown view, vehicle description and vehicle image. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * routes end in bind, which looks up each child by id and builds the object only when all four
 * exist.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.trips.CostBreakdownView;

/**
 * Holds references only: each field is set once in the private constructor, so instances come only
 * from bind.
 */
public final class ActivityEstimateDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView estimatedTotal;

  @NonNull
  public final CostBreakdownView estimatesView;

  @NonNull
  public final TextView vehicleDescription;

  @NonNull
  public final ImageView vehicleImage;

  private ActivityEstimateDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView estimatedTotal, @NonNull CostBreakdownView estimatesView,
      @NonNull TextView vehicleDescription, @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.estimatedTotal = estimatedTotal;
    this.estimatesView = estimatesView;
    this.vehicleDescription = vehicleDescription;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view is added by hand below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_estimate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimateDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.estimated_total;
      TextView estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.estimates_view;
      CostBreakdownView estimatesView = ViewBindings.findChildViewById(rootView, id);
      if (estimatesView == null) {
        break missingId;
      }

      id = R.id.vehicle_description;
      TextView vehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescription == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ScrollView, since only the four children
      // are looked up.
      return new ActivityEstimateDetailsBinding((ScrollView) rootView, estimatedTotal,
          estimatesView, vehicleDescription, vehicleImage);
    }
    // Turns the id left by the failed lookup into its full resource name, such as
    // package:id/vehicle_image when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
