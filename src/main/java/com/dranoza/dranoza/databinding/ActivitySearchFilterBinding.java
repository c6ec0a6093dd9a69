/*
 * Holds typed references to the twenty views that the activity_search_filter layout must contain,
 * so callers reach them as final fields instead of repeated lookups. Callers either use one of the
 * two inflate methods, which both end in bind, or call bind on a tree they inflated themselves.
 * bind looks up each ID in a fixed order and builds the object only when every view is found.
 * Otherwise it throws, naming the first ID that is absent. Two of the children are wrapped in
 * their own binding classes rather than stored as plain views.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem;
import com.dranoza.dranoza.widgets.ServiceSelectionView;
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once there.
 */
public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; bind casts the passed
   * view to CoordinatorLayout, so a tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View clickInterceptorMask;

  @NonNull
  public final ScreenListDateTimeItem endSelector;

  /**
   * Binding for the child view found under flex_filters, built by FlexFilterItemsBinding.bind, so
   * that child's own views are reached through this object.
   */
  @NonNull
  public final FlexFilterItemsBinding flexFilters;

  @NonNull
  public final EditText locationText;

  @NonNull
  public final FrameLayout pickerBottomSheet;

  @NonNull
  public final View roundTripBottomSeparator;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, not
   * just to itself.
   */
  @NonNull
  public final Group roundTripGroup;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View searchLocationBox;

  @NonNull
  public final PickUpAndDropOffTimesPicker searchTimesPicker;

  @NonNull
  public final ServiceSelectionView serviceSelector;

  @NonNull
  public final Group serviceSelectorGroup;

  /**
   * Like flexFilters, this holds a nested binding built from the child under
   * show_unavailable_cars_item rather than the view itself.
   */
  @NonNull
  public final ShowUnavailableCarsSwitchBinding showUnavailableCarsItem;

  @NonNull
  public final ScreenListDateTimeItem startSelector;

  @NonNull
  public final View timesSeparator;

  @NonNull
  public final View timesSeparator2;

  @NonNull
  public final Group vehicleFilterGroup;

  @NonNull
  public final TwoLineItem vehicleFilterItem;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this runs, which
   * is why the fields can be marked non-null.
   */
  private ActivitySearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View clickInterceptorMask,
      @NonNull ScreenListDateTimeItem endSelector, @NonNull FlexFilterItemsBinding flexFilters,
      @NonNull EditText locationText, @NonNull FrameLayout pickerBottomSheet,
      @NonNull View roundTripBottomSeparator, @NonNull Group roundTripGroup,
      @NonNull Button searchButton, @NonNull ImageView searchIcon,
      @NonNull View searchLocationBox, @NonNull PickUpAndDropOffTimesPicker searchTimesPicker,
      @NonNull ServiceSelectionView serviceSelector, @NonNull Group serviceSelectorGroup,
      @NonNull ShowUnavailableCarsSwitchBinding showUnavailableCarsItem,
      @NonNull ScreenListDateTimeItem startSelector, @NonNull View timesSeparator,
      @NonNull View timesSeparator2, @NonNull Group vehicleFilterGroup,
      @NonNull TwoLineItem vehicleFilterItem) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clickInterceptorMask = clickInterceptorMask;
    this.endSelector = endSelector;
    this.flexFilters = flexFilters;
    this.locationText = locationText;
    this.pickerBottomSheet = pickerBottomSheet;
    this.roundTripBottomSeparator = roundTripBottomSeparator;
    this.roundTripGroup = roundTripGroup;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.searchLocationBox = searchLocationBox;
    this.searchTimesPicker = searchTimesPicker;
    this.serviceSelector = serviceSelector;
    this.serviceSelectorGroup = serviceSelectorGroup;
    this.showUnavailableCarsItem = showUnavailableCarsItem;
    this.startSelector = startSelector;
    this.timesSeparator = timesSeparator;
    this.timesSeparator2 = timesSeparator2;
    this.vehicleFilterGroup = vehicleFilterGroup;
    this.vehicleFilterItem = vehicleFilterItem;
  }

  /**
   * Returns the same view that bind received, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout root rather than parent. The attach, if requested, is done next by
    // addView; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach; findViewById searches only root and its descendants, so
    // attaching does not change what is found.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it identifies the view
    // that was missing.
    int id;
    // Any break leaves this labeled block and skips the constructor; the block ends in a return,
    // so control reaches the throw below only through a break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // IDs here mix the app's R class with a fully qualified R class from another package; each
      // must still resolve to a view inside rootView's tree.
      id = com.zc.android.R.id.click_interceptor_mask;
      View clickInterceptorMask = rootView.findViewById(id);
      if (clickInterceptorMask == null) {
        break missingId;
      }

      id = com.zc.android.R.id.end_selector;
      ScreenListDateTimeItem endSelector = rootView.findViewById(id);
      if (endSelector == null) {
        break missingId;
      }

      id = com.zc.android.R.id.flex_filters;
      // Looked up as a plain View because it is passed on to a nested binding's bind instead of
      // being stored directly.
      View flexFilters = rootView.findViewById(id);
      if (flexFilters == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view.
      FlexFilterItemsBinding binding_flexFilters = FlexFilterItemsBinding.bind(flexFilters);

      id = com.zc.android.R.id.location_text;
      EditText locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.picker_bottom_sheet;
      FrameLayout pickerBottomSheet = rootView.findViewById(id);
      if (pickerBottomSheet == null) {
        break missingId;
      }

      id = R.id.round_trip_bottom_separator;
      View roundTripBottomSeparator = rootView.findViewById(id);
      if (roundTripBottomSeparator == null) {
        break missingId;
      }

      id = com.zc.android.R.id.round_trip_group;
      Group roundTripGroup = rootView.findViewById(id);
      if (roundTripGroup == null) {
        break missingId;
      }

      id = com.zc.android.R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.search_location_box;
      View searchLocationBox = rootView.findViewById(id);
      if (searchLocationBox == null) {
        break missingId;
      }

      id = com.zc.android.R.id.search_times_picker;
      PickUpAndDropOffTimesPicker searchTimesPicker = rootView.findViewById(id);
      if (searchTimesPicker == null) {
        break missingId;
      }

      id = com.zc.android.R.id.service_selector;
      ServiceSelectionView serviceSelector = rootView.findViewById(id);
      if (serviceSelector == null) {
        break missingId;
      }

      id = com.zc.android.R.id.service_selector_group;
      Group serviceSelectorGroup = rootView.findViewById(id);
      if (serviceSelectorGroup == null) {
        break missingId;
      }

      id = com.zc.android.R.id.show_unavailable_cars_item;
      View showUnavailableCarsItem = rootView.findViewById(id);
      if (showUnavailableCarsItem == null) {
        break missingId;
      }
      ShowUnavailableCarsSwitchBinding binding_showUnavailableCarsItem = ShowUnavailableCarsSwitchBinding.bind(showUnavailableCarsItem);

      id = com.zc.android.R.id.start_selector;
      ScreenListDateTimeItem startSelector = rootView.findViewById(id);
      if (startSelector == null) {
        break missingId;
      }

      id = com.zc.android.R.id.times_separator;
      View timesSeparator = rootView.findViewById(id);
      if (timesSeparator == null) {
        break missingId;
      }

      id = R.id.times_separator_2;
      View timesSeparator2 = rootView.findViewById(id);
      if (timesSeparator2 == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_filter_group;
      Group vehicleFilterGroup = rootView.findViewById(id);
      if (vehicleFilterGroup == null) {
        break missingId;
      }

      id = com.zc.android.R.id.vehicle_filter_item;
      TwoLineItem vehicleFilterItem = rootView.findViewById(id);
      if (vehicleFilterItem == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds, so a missing ID is reported
      // before a wrong root type.
      return new ActivitySearchFilterBinding((CoordinatorLayout) rootView, appbar,
          clickInterceptorMask, endSelector, binding_flexFilters, locationText, pickerBottomSheet,
          roundTripBottomSeparator, roundTripGroup, searchButton, searchIcon, searchLocationBox,
          searchTimesPicker, serviceSelector, serviceSelectorGroup, binding_showUnavailableCarsItem,
          startSelector, timesSeparator, timesSeparator2, vehicleFilterGroup, vehicleFilterItem);
    }
    // Example: if appbar is found but click_interceptor_mask is not, id still holds that second
    // ID, getResourceName turns it into its package:type/entry name, and the message reports that
    // view; later IDs are not checked, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
