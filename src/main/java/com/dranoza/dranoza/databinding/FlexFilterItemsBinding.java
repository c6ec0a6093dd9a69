/*
 * Wraps the flex_filter_items layout, giving typed access to its root ConstraintLayout and
 * fourteen children: a constraint Group, four plain views, an arrow image, four text views, a
 * RangeSlider and three AppCompat check boxes. Callers obtain an instance from either inflate
 * overload, which inflates and then hands the root to bind, or from bind on a view they already
 * have. bind walks the fourteen IDs one at a time and builds the instance only if all resolve, so
 * every public field is non-null for the binding's lifetime.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.dranoza.dranoza.R;

public final class FlexFilterItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that acts on the views it references by ID; it is found
   * like any other child but does not contain those views.
   */
  @NonNull
  public final Group filterCheckboxArea;

  /**
   * Typed only as View, as are the second divider, the header and horizontalDivider, so any view
   * class with these IDs is accepted; callers need a cast for subclass methods.
   */
  @NonNull
  public final View flexCheckboxDividerOne;

  @NonNull
  public final View flexCheckboxDividerTwo;

  @NonNull
  public final ImageView flexFilterDisclosureArrow;

  @NonNull
  public final View flexFilterHeader;

  @NonNull
  public final TextView flexFuelChargeTitle;

  @NonNull
  public final TextView flexFuelChargeValue;

  /**
   * RangeSlider can hold several thumb values, so its selection is read as a list of floats rather
   * than a single value.
   */
  @NonNull
  public final RangeSlider flexFuelSlider;

  @NonNull
  public final AppCompatCheckBox flexTransmissionCheckboxAutoElectric;

  @NonNull
  public final AppCompatCheckBox flexTransmissionCheckboxAutoFuel;

  @NonNull
  public final AppCompatCheckBox flexTransmissionCheckboxManualFuel;

  @NonNull
  public final TextView flexTransmissionGroupText;

  @NonNull
  public final TextView flexTransmissionTypesText;

  @NonNull
  public final View horizontalDivider;

  /**
   * Takes the fifteen views in the same order as the fields; it is private and called only from
   * bind, so no instance exists without bind's checks.
   */
  private FlexFilterItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group filterCheckboxArea, @NonNull View flexCheckboxDividerOne,
      @NonNull View flexCheckboxDividerTwo, @NonNull ImageView flexFilterDisclosureArrow,
      @NonNull View flexFilterHeader, @NonNull TextView flexFuelChargeTitle,
      @NonNull TextView flexFuelChargeValue, @NonNull RangeSlider flexFuelSlider,
      @NonNull AppCompatCheckBox flexTransmissionCheckboxAutoElectric,
      @NonNull AppCompatCheckBox flexTransmissionCheckboxAutoFuel,
      @NonNull AppCompatCheckBox flexTransmissionCheckboxManualFuel,
      @NonNull TextView flexTransmissionGroupText, @NonNull TextView flexTransmissionTypesText,
      @NonNull View horizontalDivider) {
    this.rootView = rootView;
    this.filterCheckboxArea = filterCheckboxArea;
    this.flexCheckboxDividerOne = flexCheckboxDividerOne;
    this.flexCheckboxDividerTwo = flexCheckboxDividerTwo;
    this.flexFilterDisclosureArrow = flexFilterDisclosureArrow;
    this.flexFilterHeader = flexFilterHeader;
    this.flexFuelChargeTitle = flexFuelChargeTitle;
    this.flexFuelChargeValue = flexFuelChargeValue;
    this.flexFuelSlider = flexFuelSlider;
    this.flexTransmissionCheckboxAutoElectric = flexTransmissionCheckboxAutoElectric;
    this.flexTransmissionCheckboxAutoFuel = flexTransmissionCheckboxAutoFuel;
    this.flexTransmissionCheckboxManualFuel = flexTransmissionCheckboxManualFuel;
    this.flexTransmissionGroupText = flexTransmissionGroupText;
    this.flexTransmissionTypesText = flexTransmissionTypesText;
    this.horizontalDivider = horizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the root's layout params are
    // not resolved and getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView below only when
    // it is true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.flex_filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexFilterItemsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup so that after any break it holds the failing ID; e.g. if
    // only the RangeSlider is missing, the first seven lookups pass, the eighth breaks, and the
    // message names flex_fuel_slider.
    missingId: {
      id = R.id.filter_checkbox_area;
      Group filterCheckboxArea = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxArea == null) {
        break missingId;
      }

      id = R.id.flex_checkbox_divider_one;
      View flexCheckboxDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (flexCheckboxDividerOne == null) {
        break missingId;
      }

      id = R.id.flex_checkbox_divider_two;
      View flexCheckboxDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (flexCheckboxDividerTwo == null) {
        break missingId;
      }

      id = R.id.flex_filter_disclosure_arrow;
      ImageView flexFilterDisclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (flexFilterDisclosureArrow == null) {
        break missingId;
      }

      id = R.id.flex_filter_header;
      View flexFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (flexFilterHeader == null) {
        break missingId;
      }

      id = R.id.flex_fuel_charge_title;
      TextView flexFuelChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexFuelChargeTitle == null) {
        break missingId;
      }

      id = R.id.flex_fuel_charge_value;
      TextView flexFuelChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (flexFuelChargeValue == null) {
        break missingId;
      }

      id = R.id.flex_fuel_slider;
      RangeSlider flexFuelSlider = ViewBindings.findChildViewById(rootView, id);
      if (flexFuelSlider == null) {
        break missingId;
      }

      id = R.id.flex_transmission_checkbox_auto_electric;
      // The found view must be an AppCompatCheckBox or subclass; a view of another class with this
      // ID passes the null check but throws ClassCastException on this typed assignment.
      AppCompatCheckBox flexTransmissionCheckboxAutoElectric = ViewBindings.findChildViewById(rootView, id);
      if (flexTransmissionCheckboxAutoElectric == null) {
        break missingId;
      }

      id = R.id.flex_transmission_checkbox_auto_fuel;
      AppCompatCheckBox flexTransmissionCheckboxAutoFuel = ViewBindings.findChildViewById(rootView, id);
      if (flexTransmissionCheckboxAutoFuel == null) {
        break missingId;
      }

      id = R.id.flex_transmission_checkbox_manual_fuel;
      AppCompatCheckBox flexTransmissionCheckboxManualFuel = ViewBindings.findChildViewById(rootView, id);
      if (flexTransmissionCheckboxManualFuel == null) {
        break missingId;
      }

      id = R.id.flex_transmission_group_text;
      TextView flexTransmissionGroupText = ViewBindings.findChildViewById(rootView, id);
      if (flexTransmissionGroupText == null) {
        break missingId;
      }

      id = R.id.flex_transmission_types_text;
      TextView flexTransmissionTypesText = ViewBindings.findChildViewById(rootView, id);
      if (flexTransmissionTypesText == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after all fourteen children were found.
      return new FlexFilterItemsBinding((ConstraintLayout) rootView, filterCheckboxArea,
          flexCheckboxDividerOne, flexCheckboxDividerTwo, flexFilterDisclosureArrow,
          flexFilterHeader, flexFuelChargeTitle, flexFuelChargeValue, flexFuelSlider,
          flexTransmissionCheckboxAutoElectric, flexTransmissionCheckboxAutoFuel,
          flexTransmissionCheckboxManualFuel, flexTransmissionGroupText,
          flexTransmissionTypesText, horizontalDivider);
    }
    // getResourceName gives the full name in package:type/entry form, so the message tells which
    // layout ID is absent, for example one ending in id/horizontal_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
