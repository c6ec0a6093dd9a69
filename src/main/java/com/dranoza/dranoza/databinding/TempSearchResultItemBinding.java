/*
 * Binds one row of a search-result list: a LinearLayout root with a location text view and a
 * vehicle text view. inflate builds the row from R.layout.temp_search_result_item, and bind
 * resolves both children by id, throwing with the name of the first one missing.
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

public final class TempSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView vehicle;

  private TempSearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
      @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.location = location;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows the parent is usually passed with attachToParent false, so the row gets layout
    // params from its container while the list stays in charge of adding it.
    View root = inflater.inflate(R.layout.temp_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches location, then vehicle, below rootView; the root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static TempSearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // Reached only when both location and vehicle were found.
      return new TempSearchResultItemBinding((LinearLayout) rootView, location, vehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
