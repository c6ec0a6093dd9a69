/*
 * Binds the reservation_info_bar layout by inflating its views directly into a caller-supplied
 * parent, then treating that parent as the root. bind looks up three views in turn: two TextViews
 * and a plain View. Their ids are split between com.zc.android.R and the app's R. A missing view
 * stops the search, and a NullPointerException names the first id not found.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

import java.util.Objects;

public final class ReservationInfoBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tripDuration;

  @NonNull
  public final TextView tripDurationTitle;

  @NonNull
  public final View tripDurationViewBorder;

  private ReservationInfoBarBinding(@NonNull View rootView, @NonNull TextView tripDuration,
      @NonNull TextView tripDurationTitle, @NonNull View tripDurationViewBorder) {
    this.rootView = rootView;
    this.tripDuration = tripDuration;
    this.tripDurationTitle = tripDurationTitle;
    this.tripDurationViewBorder = tripDurationViewBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because there is no separate root to return; the check fails with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent as part of inflation.
    inflater.inflate(R.layout.reservation_info_bar, parent);
    // The returned binding's root is parent, and lookups search parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static ReservationInfoBarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the id that returned null.
    int id;
    missingId: {
      // Checked first: if tripDuration and tripDurationViewBorder are both missing, the message
      // names tripDuration.
      id = com.zc.android.R.id.tripDuration;
      TextView tripDuration = rootView.findViewById(id);
      if (tripDuration == null) {
        break missingId;
      }

      id = R.id.tripDurationTitle;
      TextView tripDurationTitle = rootView.findViewById(id);
      if (tripDurationTitle == null) {
        break missingId;
      }

      id = R.id.tripDurationViewBorder;
      View tripDurationViewBorder = rootView.findViewById(id);
      if (tripDurationViewBorder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ReservationInfoBarBinding(rootView, tripDuration, tripDurationTitle,
          tripDurationViewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
