/*
 * Binds the daily_rate_vehicle_view layout, a LinearLayout root that also serves as the
 * dailyRateVehicle field. It contains a TextView with id description and an ImageButton with id
 * info_icon. inflate builds the tree and hands its root to bind, which finds both children and
 * returns the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DailyRateVehicleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dailyRateVehicle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton infoIcon;

  private DailyRateVehicleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dailyRateVehicle, @NonNull TextView description,
      @NonNull ImageButton infoIcon) {
    this.rootView = rootView;
    this.dailyRateVehicle = dailyRateVehicle;
    this.description = description;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRateVehicleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRateVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_rate_vehicle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRateVehicleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root before any id is set; this step never breaks out, so id is always
      // assigned before the error path reads it.
      LinearLayout dailyRateVehicle = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_icon;
      // The found view must be an ImageButton; a view with this id but of another class fails the
      // cast with ClassCastException at this assignment.
      ImageButton infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new DailyRateVehicleViewBinding((LinearLayout) rootView, dailyRateVehicle, description,
          infoIcon);
    }
    // Runs only when description or info_icon is missing, since those are the only breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
