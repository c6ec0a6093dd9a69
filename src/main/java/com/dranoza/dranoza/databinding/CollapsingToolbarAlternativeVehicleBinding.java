/*
 * Binds the app bar of the alternative vehicle layout. Its AppBarLayout root contains a collapsing
 * toolbar, a Toolbar, a clock image, a delay TextView with two message TextViews, and a
 * LinearLayout vehicle view. inflate builds the bar detached, optionally attaches it, and passes
 * the root to bind, which checks each child in turn and stops at the first missing id. The root is
 * exposed twice, through getRoot and as alternativeVehicleAppBarLayout, and both are the same
 * object. Ids come from both com.zc.android.R and this app's R, so an id moved between them
 * changes the integer searched for.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.dranoza.R;

/**
 * This class is a graphical element.
 *
 * It shows the Toolbar, the alternative vehicle delay,
 * a clock, and a brief description of the delays.
 */
public final class CollapsingToolbarAlternativeVehicleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView alternativeClock;

  /**
   * The same object as rootView; it is never looked up by id, so the root needs no id for this
   * field to be set.
   */
  @NonNull
  public final AppBarLayout alternativeVehicleAppBarLayout;

  @NonNull
  public final TextView alternativeVehicleDelay;

  @NonNull
  public final TextView alternativeVehicleDelayMessage1;

  @NonNull
  public final TextView alternativeVehicleDelayMessage2;

  @NonNull
  public final Toolbar alternativeVehicleToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout vehicleView;

  private CollapsingToolbarAlternativeVehicleBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView alternativeClock, @NonNull AppBarLayout alternativeVehicleAppBarLayout,
      @NonNull TextView alternativeVehicleDelay,
      @NonNull TextView alternativeVehicleDelayMessage1,
      @NonNull TextView alternativeVehicleDelayMessage2,
      @NonNull Toolbar alternativeVehicleToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout vehicleView) {
    this.rootView = rootView;
    this.alternativeClock = alternativeClock;
    this.alternativeVehicleAppBarLayout = alternativeVehicleAppBarLayout;
    this.alternativeVehicleDelay = alternativeVehicleDelay;
    this.alternativeVehicleDelayMessage1 = alternativeVehicleDelayMessage1;
    this.alternativeVehicleDelayMessage2 = alternativeVehicleDelayMessage2;
    this.alternativeVehicleToolbar = alternativeVehicleToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarAlternativeVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the bar gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarAlternativeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the returned view the AppBarLayout itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.collapsing_toolbar_alternative_vehicle, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarAlternativeVehicleBinding bind(@NonNull View rootView) {
    // id holds the current lookup so the error path can name it.
    int id;
    missingId: {
      // The clock is looked up before the root is cast, so a missing clock is reported by id even
      // when the root has the wrong type; every later failure comes after the cast.
      id = R.id.alternative_clock;
      ImageView alternativeClock = rootView.findViewById(id);
      if (alternativeClock == null) {
        break missingId;
      }

      // The root view itself is the app bar layout
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = com.zc.android.R.id.alternative_vehicle_delay;
      TextView alternativeVehicleDelay = rootView.findViewById(id);
      if (alternativeVehicleDelay == null) {
        break missingId;
      }

      id = com.zc.android.R.id.alternative_vehicle_delay_message1;
      TextView alternativeVehicleDelayMessage1 = rootView.findViewById(id);
      if (alternativeVehicleDelayMessage1 == null) {
        break missingId;
      }

      id = R.id.alternative_vehicle_delay_message2;
      TextView alternativeVehicleDelayMessage2 = rootView.findViewById(id);
      if (alternativeVehicleDelayMessage2 == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar, so the view at this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = com.zc.android.R.id.alternative_vehicle_toolbar;
      Toolbar alternativeVehicleToolbar = rootView.findViewById(id);
      if (alternativeVehicleToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      LinearLayout vehicleView = rootView.findViewById(id);
      if (vehicleView == null) {
        break missingId;
      }

      // appBarLayout fills both the root and the alternativeVehicleAppBarLayout parameters, which
      // keeps the two fields identical.
      return new CollapsingToolbarAlternativeVehicleBinding(appBarLayout, alternativeClock,
          appBarLayout, alternativeVehicleDelay, alternativeVehicleDelayMessage1,
          alternativeVehicleDelayMessage2, alternativeVehicleToolbar, collapsingToolbar, vehicleView);
    }
    // Example: without vehicle_view in the layout, id still equals R.id.vehicle_view here, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
