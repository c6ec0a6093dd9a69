/*
 * Binds the views of the trip cost estimate screen's layout to typed fields, so callers can reach
 * them without looking them up by id each time. Callers get an instance from either inflate
 * overload or from bind. Both inflate overloads end in bind, which walks the view hierarchy and
 * looks up each required child in a fixed order. It then either builds the binding or throws an
 * error naming the first id it could not find. The two included sub-layouts are held as their own
 * binding objects rather than as raw views.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

/**
 * Holds final references only and does no lookups after construction; the private constructor
 * means bind is the only way an instance is created.
 */
public final class FragmentTripCostEstimateBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to CoordinatorLayout there, so binding a hierarchy whose
   * root is another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final View dotConnector;

  @NonNull
  public final ImageView dropOffFlexDot;

  @NonNull
  public final EditText dropOffLocation;

  @NonNull
  public final ScrollView estimatorScrollview;

  /**
   * Wraps the included estimate layout; its inner views are reached through this nested binding,
   * and its root view is not stored separately here.
   */
  @NonNull
  public final FlexEstimateLayoutBinding flexEstimateLayout;

  @NonNull
  public final AppBarLayout flexTripCostEstimateAppbar;

  @NonNull
  public final LinearLayout invalidZoneBox;

  /**
   * Like flexEstimateLayout, this is the nested binding of the included loading indicator, not the
   * indicator view itself.
   */
  @NonNull
  public final LoadingIndicatorBinding loading;

  @NonNull
  public final View locationBoxSeparator;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final LinkTextView lowWarningText;

  @NonNull
  public final LinearLayout mapRootLayout;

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
  public final FrameLayout viewMap;

  @NonNull
  public final LinearLayout warningZoneBox;

  /**
   * Argument order must match the single call in bind; every argument is non-null there, because
   * bind leaves its labeled block before reaching that call whenever a lookup returns null.
   */
  private FragmentTripCostEstimateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardView, @NonNull ImageButton clearTextButton, @NonNull View dotConnector,
      @NonNull ImageView dropOffFlexDot, @NonNull EditText dropOffLocation,
      @NonNull ScrollView estimatorScrollview,
      @NonNull FlexEstimateLayoutBinding flexEstimateLayout,
      @NonNull AppBarLayout flexTripCostEstimateAppbar, @NonNull LinearLayout invalidZoneBox,
      @NonNull LoadingIndicatorBinding loading, @NonNull View locationBoxSeparator,
      @NonNull RecyclerView locationsList, @NonNull LinkTextView lowWarningText,
      @NonNull LinearLayout mapRootLayout, @NonNull ImageView pickUpFlexDot,
      @NonNull TextView pickUpLocation, @NonNull LinearLayout routeNotFoundLayout,
      @NonNull FrameLayout setButtonContainer, @NonNull MaterialButton setDestinationButton,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewMap,
      @NonNull LinearLayout warningZoneBox) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clearTextButton = clearTextButton;
    this.dotConnector = dotConnector;
    this.dropOffFlexDot = dropOffFlexDot;
    this.dropOffLocation = dropOffLocation;
    this.estimatorScrollview = estimatorScrollview;
    this.flexEstimateLayout = flexEstimateLayout;
    this.flexTripCostEstimateAppbar = flexTripCostEstimateAppbar;
    this.invalidZoneBox = invalidZoneBox;
    this.loading = loading;
    this.locationBoxSeparator = locationBoxSeparator;
    this.locationsList = locationsList;
    this.lowWarningText = lowWarningText;
    this.mapRootLayout = mapRootLayout;
    this.pickUpFlexDot = pickUpFlexDot;
    this.pickUpLocation = pickUpLocation;
    this.routeNotFoundLayout = routeNotFoundLayout;
    this.setButtonContainer = setButtonContainer;
    this.setDestinationButton = setDestinationButton;
    this.toolbar = toolbar;
    this.viewMap = viewMap;
    this.warningZoneBox = warningZoneBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that bind received, so adding it to a parent or handing it to a
    // fragment uses the inflated layout's top element.
    return rootView;
  }

  @NonNull
  public static FragmentTripCostEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the root from its layout
    // attributes, so a caller that later adds the root to a container may get that container's
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripCostEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent. Attaching is then done by hand, so the binding still wraps the
    // layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_trip_cost_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup path as callers that bind an already inflated view, so both routes
    // enforce the same set of required ids.
    return bind(root);
  }

  @NonNull
  public static FragmentTripCostEstimateBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. Example: if the toolbar is absent, id is R.id.toolbar at the break, so
    // the error names the toolbar's resource.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches the descendants of rootView, so views nested inside containers
      // such as the scroll view or app bar are found here too.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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
      View flexEstimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexEstimateLayout == null) {
        break missingId;
      }
      // The included layout's root found above is passed to FlexEstimateLayoutBinding.bind, which
      // looks up that layout's own views, and the field stores the resulting binding.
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the estimate layout: the found view is bound as a LoadingIndicatorBinding,
      // so the loading field never holds the raw view.
      LoadingIndicatorBinding binding_loading = LoadingIndicatorBinding.bind(loading);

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
      LinkTextView lowWarningText = ViewBindings.findChildViewById(rootView, id);
      if (lowWarningText == null) {
        break missingId;
      }

      id = R.id.map_root_layout;
      LinearLayout mapRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRootLayout == null) {
        break missingId;
      }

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

      id = R.id.view_map;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.warning_zone_box;
      LinearLayout warningZoneBox = ViewBindings.findChildViewById(rootView, id);
      if (warningZoneBox == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups succeeded; the cast is the point where a root that
      // is not a CoordinatorLayout would fail.
      return new FragmentTripCostEstimateBinding((CoordinatorLayout) rootView, cardView,
          clearTextButton, dotConnector, dropOffFlexDot, dropOffLocation, estimatorScrollview,
          binding_flexEstimateLayout, flexTripCostEstimateAppbar, invalidZoneBox, binding_loading,
          locationBoxSeparator, locationsList, lowWarningText, mapRootLayout, pickUpFlexDot,
          pickUpLocation, routeNotFoundLayout, setButtonContainer, setDestinationButton, toolbar,
          viewMap, warningZoneBox);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message shows
    // a readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so a layout that lacks any
    // required view fails at bind time instead of later, when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
