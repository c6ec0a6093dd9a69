/*
 * Binds the flex trip cost estimator screen: a CoordinatorLayout holding an app bar with toolbar,
 * pick-up and drop-off location fields, a locations list, warning and error boxes, a destination
 * button and two included sub-layouts. The estimate area and the map are held as their own binding
 * objects rather than raw views, so their inner views are reached through those. Both inflate
 * paths end in bind, which checks nineteen children in a fixed order and throws on the first
 * missing one. Only when all are found is the constructor called with every reference.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

/**
 * Instances are plain holders: every public field is final and set once by the private
 * constructor.
 */
public final class ActivityFlexTripCostEstimatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton clearTextButton;

  /**
   * Typed only as View, so callers get no widget-specific methods on this connector.
   */
  @NonNull
  public final View dotConnector;

  @NonNull
  public final ImageView dropOffFlexDot;

  /**
   * The drop-off field is an EditText, while pickUpLocation is a plain TextView, so the two
   * location fields do not share a type.
   */
  @NonNull
  public final EditText dropOffLocation;

  @NonNull
  public final ScrollView estimatorScrollview;

  /**
   * Wraps the included estimate layout; its own child views live in this nested binding, not on
   * this class.
   */
  @NonNull
  public final FlexEstimateLayoutBinding flexEstimateLayout;

  @NonNull
  public final AppBarLayout flexTripCostEstimateAppbar;

  @NonNull
  public final LinearLayout invalidZoneBox;

  @NonNull
  public final View locationBoxSeparator;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final TextView lowWarningText;

  /**
   * Nested binding for the included map layout, built from the view found at map_layout.
   */
  @NonNull
  public final TripCostEstimatorMapBinding mapLayout;

  @NonNull
  public final ImageView pickUpFlexDot;

  @NonNull
  public final TextView pickUpLocation;

  @NonNull
  public final LinearLayout routeNotFoundLayout;

  @NonNull
  public final FrameLayout setButtonContainer;

  @NonNull
  public final MaterialButton setDestinationButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout warningZoneBox;

  /**
   * Parameter order must match the argument order in bind, since several parameters share a type
   * and a swap would still compile.
   */
  private ActivityFlexTripCostEstimatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton clearTextButton, @NonNull View dotConnector,
      @NonNull ImageView dropOffFlexDot, @NonNull EditText dropOffLocation,
      @NonNull ScrollView estimatorScrollview, @NonNull FlexEstimateLayoutBinding flexEstimateLayout,
      @NonNull AppBarLayout flexTripCostEstimateAppbar, @NonNull LinearLayout invalidZoneBox,
      @NonNull View locationBoxSeparator, @NonNull RecyclerView locationsList,
      @NonNull TextView lowWarningText, @NonNull TripCostEstimatorMapBinding mapLayout,
      @NonNull ImageView pickUpFlexDot, @NonNull TextView pickUpLocation,
      @NonNull LinearLayout routeNotFoundLayout, @NonNull FrameLayout setButtonContainer,
      @NonNull MaterialButton setDestinationButton, @NonNull Toolbar toolbar,
      @NonNull LinearLayout warningZoneBox) {
    this.rootView = rootView;
    this.clearTextButton = clearTextButton;
    this.dotConnector = dotConnector;
    this.dropOffFlexDot = dropOffFlexDot;
    this.dropOffLocation = dropOffLocation;
    this.estimatorScrollview = estimatorScrollview;
    this.flexEstimateLayout = flexEstimateLayout;
    this.flexTripCostEstimateAppbar = flexTripCostEstimateAppbar;
    this.invalidZoneBox = invalidZoneBox;
    this.locationBoxSeparator = locationBoxSeparator;
    this.locationsList = locationsList;
    this.lowWarningText = lowWarningText;
    this.mapLayout = mapLayout;
    this.pickUpFlexDot = pickUpFlexDot;
    this.pickUpLocation = pickUpLocation;
    this.routeNotFoundLayout = routeNotFoundLayout;
    this.setButtonContainer = setButtonContainer;
    this.setDestinationButton = setDestinationButton;
    this.toolbar = toolbar;
    this.warningZoneBox = warningZoneBox;
  }

  /**
   * Returns the CoordinatorLayout root, the same view passed to bind; this override narrows the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexTripCostEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses nor attaches to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexTripCostEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_flex_trip_cost_estimator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexTripCostEstimatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First in a fixed order that decides which id is reported when several views are missing.
      id = R.id.clear_text_button;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.dot_connector;
      View dotConnector = ViewBindings.findChildViewById(rootView, id);
      if (dotConnector == null) {
        break missingId;
      }

      id = R.id.drop_off_flex_dot;
      ImageView dropOffFlexDot = ViewBindings.findChildViewById(rootView, id);
      if (dropOffFlexDot == null) {
        break missingId;
      }

      id = R.id.drop_off_location;
      EditText dropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocation == null) {
        break missingId;
      }

      id = R.id.estimator_scrollview;
      ScrollView estimatorScrollview = ViewBindings.findChildViewById(rootView, id);
      if (estimatorScrollview == null) {
        break missingId;
      }

      id = R.id.flex_estimate_layout;
      // Found as a plain View and then wrapped by FlexEstimateLayoutBinding.bind, whose result is
      // what the constructor receives.
      View flexEstimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexEstimateLayout == null) {
        break missingId;
      }
      FlexEstimateLayoutBinding binding_flexEstimateLayout = FlexEstimateLayoutBinding.bind(flexEstimateLayout);

      id = R.id.flex_trip_cost_estimate_appbar;
      AppBarLayout flexTripCostEstimateAppbar = ViewBindings.findChildViewById(rootView, id);
      if (flexTripCostEstimateAppbar == null) {
        break missingId;
      }

      id = R.id.invalid_zone_box;
      LinearLayout invalidZoneBox = ViewBindings.findChildViewById(rootView, id);
      if (invalidZoneBox == null) {
        break missingId;
      }

      id = R.id.location_box_separator;
      View locationBoxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locationBoxSeparator == null) {
        break missingId;
      }

      id = R.id.locations_list;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.low_warning_text;
      TextView lowWarningText = ViewBindings.findChildViewById(rootView, id);
      if (lowWarningText == null) {
        break missingId;
      }

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // Same pattern as the estimate layout: the raw map view is only an intermediate, and the
      // binding built from it is stored.
      TripCostEstimatorMapBinding binding_mapLayout = TripCostEstimatorMapBinding.bind(mapLayout);

      id = R.id.pick_up_flex_dot;
      ImageView pickUpFlexDot = ViewBindings.findChildViewById(rootView, id);
      if (pickUpFlexDot == null) {
        break missingId;
      }

      id = R.id.pick_up_location;
      TextView pickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.route_not_found_layout;
      LinearLayout routeNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.set_button_container;
      FrameLayout setButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (setButtonContainer == null) {
        break missingId;
      }

      id = R.id.set_destination_button;
      MaterialButton setDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (setDestinationButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_zone_box;
      LinearLayout warningZoneBox = ViewBindings.findChildViewById(rootView, id);
      if (warningZoneBox == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityFlexTripCostEstimatorBinding((CoordinatorLayout) rootView, clearTextButton,
          dotConnector, dropOffFlexDot, dropOffLocation, estimatorScrollview,
          binding_flexEstimateLayout, flexTripCostEstimateAppbar, invalidZoneBox,
          locationBoxSeparator, locationsList, lowWarningText, binding_mapLayout, pickUpFlexDot,
          pickUpLocation, routeNotFoundLayout, setButtonContainer, setDestinationButton, toolbar,
          warningZoneBox);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null, e.g. warning_zone_box if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
