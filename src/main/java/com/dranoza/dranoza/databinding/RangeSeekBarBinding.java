/*
 * Binds the range_seek_bar layout, whose root is a ConstraintLayout, and exposes a RangeBar from
 * the materialrangebar library. bind looks up the slider, throws a NullPointerException naming its
 * id if it is missing, and otherwise builds the binding. The linearLayout field is the root
 * itself, cast to ConstraintLayout, not a separate view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.dranoza.dranoza.R;

public final class RangeSeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeBar flexFuelSlider;

  @NonNull
  public final ConstraintLayout linearLayout;

  private RangeSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeBar flexFuelSlider, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.flexFuelSlider = flexFuelSlider;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.range_seek_bar, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeSeekBarBinding bind(@NonNull View rootView) {
    RangeBar flexFuelSlider = rootView.findViewById(com.zc.android.R.id.flex_fuel_slider);
    if (flexFuelSlider == null) {
      String missingId = rootView.getResources().getResourceName(com.zc.android.R.id.flex_fuel_slider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup: linearLayout is the root view, so it and getRoot() return the same object.
    ConstraintLayout linearLayout = (ConstraintLayout) rootView;

    return new RangeSeekBarBinding((ConstraintLayout) rootView, flexFuelSlider, linearLayout);
  }
}
