/*
 * Wraps one card showing an alternative vehicle: a RelativeLayout root containing an image, name
 * and nickname texts, and a cost section with a total and its label. inflate builds the tree from
 * R.layout.alternate_vehicle_card_content, and bind resolves the children by ID, returning a
 * binding or throwing on the first missing one. The root serves twice, as rootView and as
 * alternativeVehicleItem, so either one reaches the whole card.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class AlternateVehicleCardContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alternativeVehicleImage;

  /**
   * The same object as rootView; bind assigns it from the root itself rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout alternativeVehicleItem;

  @NonNull
  public final TextView alternativeVehicleName;

  @NonNull
  public final TextView alternativeVehicleNickName;

  /**
   * Both LinearLayout fields are found by ID just like the text views, and bind does not check
   * what they contain.
   */
  @NonNull
  public final LinearLayout costView;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView totalCostLabel;

  @NonNull
  public final LinearLayout vehicleImageView;

  private AlternateVehicleCardContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alternativeVehicleImage, @NonNull RelativeLayout alternativeVehicleItem,
      @NonNull TextView alternativeVehicleName, @NonNull TextView alternativeVehicleNickName,
      @NonNull LinearLayout costView, @NonNull TextView totalCost,
      @NonNull TextView totalCostLabel, @NonNull LinearLayout vehicleImageView) {
    this.rootView = rootView;
    this.alternativeVehicleImage = alternativeVehicleImage;
    this.alternativeVehicleItem = alternativeVehicleItem;
    this.alternativeVehicleName = alternativeVehicleName;
    this.alternativeVehicleNickName = alternativeVehicleNickName;
    this.costView = costView;
    this.totalCost = totalCost;
    this.totalCostLabel = totalCostLabel;
    this.vehicleImageView = vehicleImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateVehicleCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateVehicleCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is left unattached. With true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.alternate_vehicle_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateVehicleCardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zc.android.R.id.alternative_vehicle_image;
      ImageView alternativeVehicleImage = rootView.findViewById(id);
      if (alternativeVehicleImage == null) {
        break missingId;
      }

      // This field gets no lookup and no null check: the root is cast directly, so a root that is
      // not a RelativeLayout fails here with ClassCastException before any later ID is checked.
      RelativeLayout alternativeVehicleItem = (RelativeLayout) rootView;

      id = com.zc.android.R.id.alternative_vehicle_name;
      TextView alternativeVehicleName = rootView.findViewById(id);
      if (alternativeVehicleName == null) {
        break missingId;
      }

      id = com.zc.android.R.id.alternative_vehicle_nick_name;
      TextView alternativeVehicleNickName = rootView.findViewById(id);
      if (alternativeVehicleNickName == null) {
        break missingId;
      }

      // Entries taken from R.id resolve against the app's R class, while the rest use
      // com.zc.android.R, and the layout must carry each exact ID.
      id = R.id.cost_view;
      LinearLayout costView = rootView.findViewById(id);
      if (costView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.total_cost;
      TextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_cost_label;
      TextView totalCostLabel = rootView.findViewById(id);
      if (totalCostLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_image_view;
      LinearLayout vehicleImageView = rootView.findViewById(id);
      if (vehicleImageView == null) {
        break missingId;
      }

      return new AlternateVehicleCardContentBinding((RelativeLayout) rootView, alternativeVehicleImage,
          alternativeVehicleItem, alternativeVehicleName, alternativeVehicleNickName, costView,
          totalCost, totalCostLabel, vehicleImageView);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a
    // missing label gives a message ending in "id/total_cost_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
