/*
 * Binds the card_features layout, a LinearLayout root holding a features list and a view-all text
 * view. inflate builds the tree and hands it to bind, which finds the two children by id and
 * throws with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class CardFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vehicleFeaturesContainer;

  @NonNull
  public final LinearLayout vehicleFeaturesList;

  @NonNull
  public final TextView vehicleFeaturesViewAll;

  private CardFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vehicleFeaturesContainer, @NonNull LinearLayout vehicleFeaturesList,
      @NonNull TextView vehicleFeaturesViewAll) {
    this.rootView = rootView;
    this.vehicleFeaturesContainer = vehicleFeaturesContainer;
    this.vehicleFeaturesList = vehicleFeaturesList;
    this.vehicleFeaturesViewAll = vehicleFeaturesViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is the root itself, taken by cast instead of lookup, so
      // vehicleFeaturesContainer and the root refer to the same LinearLayout; this cast also runs
      // before any lookup, so a non-LinearLayout root fails with ClassCastException even if
      // children are missing.
      LinearLayout vehicleFeaturesContainer = (LinearLayout) rootView;

      id = R.id.vehicle_features_list;
      LinearLayout vehicleFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesList == null) {
        break missingId;
      }

      // Reached only when the list was found; if this view is missing, id now names
      // vehicle_features_view_all for the message.
      id = R.id.vehicle_features_view_all;
      TextView vehicleFeaturesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesViewAll == null) {
        break missingId;
      }

      return new CardFeaturesBinding((LinearLayout) rootView, vehicleFeaturesContainer,
          vehicleFeaturesList, vehicleFeaturesViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
