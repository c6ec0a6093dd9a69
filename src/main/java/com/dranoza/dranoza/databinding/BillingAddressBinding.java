/*
 * Holds typed references to the eighteen views of the billing address form, so callers can read
 * and update address lines, city, postal code, country and region without repeated lookups. The
 * layout is inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root. bind then searches it for every required id and builds the object in one step. Text inputs
 * are ScreenListEditText and the country and region choices are Spinners. Each of the six inputs
 * has a label and an error or missing-value TextView beside it, and any absent id stops binding
 * with an exception naming that id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListEditText;

import java.util.Objects;

/**
 * This class has information about an user billing address.
 */
public final class BillingAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressLineOneErrorView;

  @NonNull
  public final TextView addressLineOneLabel;

  @NonNull
  public final ScreenListEditText addressLineOneView;

  @NonNull
  public final TextView addressLineTwoErrorView;

  @NonNull
  public final TextView addressLineTwoLabel;

  @NonNull
  public final ScreenListEditText addressLineTwoView;

  @NonNull
  public final TextView cityErrorView;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final ScreenListEditText cityView;

  @NonNull
  public final Spinner countriesSpinner;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView missingCountryMessage;

  @NonNull
  public final TextView missingRegionMessage;

  @NonNull
  public final TextView postalCodeErrorView;

  @NonNull
  public final TextView postalCodeLabel;

  @NonNull
  public final ScreenListEditText postalCodeView;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final Spinner regionSpinner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BillingAddressBinding(
      @NonNull View rootView,
      @NonNull TextView addressLineOneErrorView,
      @NonNull TextView addressLineOneLabel,
      @NonNull ScreenListEditText addressLineOneView,
      @NonNull TextView addressLineTwoErrorView,
      @NonNull TextView addressLineTwoLabel,
      @NonNull ScreenListEditText addressLineTwoView,
      @NonNull TextView cityErrorView,
      @NonNull TextView cityLabel,
      @NonNull ScreenListEditText cityView,
      @NonNull Spinner countriesSpinner,
      @NonNull TextView countryLabel,
      @NonNull TextView missingCountryMessage,
      @NonNull TextView missingRegionMessage,
      @NonNull TextView postalCodeErrorView,
      @NonNull TextView postalCodeLabel,
      @NonNull ScreenListEditText postalCodeView,
      @NonNull TextView regionLabel,
      @NonNull Spinner regionSpinner
  ) {
    this.rootView = rootView;
    this.addressLineOneErrorView = addressLineOneErrorView;
    this.addressLineOneLabel = addressLineOneLabel;
    this.addressLineOneView = addressLineOneView;
    this.addressLineTwoErrorView = addressLineTwoErrorView;
    this.addressLineTwoLabel = addressLineTwoLabel;
    this.addressLineTwoView = addressLineTwoView;
    this.cityErrorView = cityErrorView;
    this.cityLabel = cityLabel;
    this.cityView = cityView;
    this.countriesSpinner = countriesSpinner;
    this.countryLabel = countryLabel;
    this.missingCountryMessage = missingCountryMessage;
    this.missingRegionMessage = missingRegionMessage;
    this.postalCodeErrorView = postalCodeErrorView;
    this.postalCodeLabel = postalCodeLabel;
    this.postalCodeView = postalCodeView;
    this.regionLabel = regionLabel;
    this.regionSpinner = regionSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required: a null one fails here with a NullPointerException whose message is
    // "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag adds the layout's views to parent as
    // children, so they are found by searching from parent.
    inflater.inflate(R.layout.billing_address, parent);
    // The parent, not a fresh layout root, is handed to bind, so lookups cover parent and
    // everything it now contains.
    return bind(parent);
  }

  @NonNull
  public static BillingAddressBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the return inside
    // the block runs only when all eighteen lookups succeed.
    missingId: {
      // Ids come from two R classes, com.zc.android.R and this app's R; each constant must stay
      // with the class that defines it, because findViewById matches only the integer value.
      id = com.zc.android.R.id.address_line_one_error_view;
      TextView addressLineOneErrorView = rootView.findViewById(id);
      if (addressLineOneErrorView == null) {
        break missingId;
      }

      id = R.id.address_line_one_label;
      TextView addressLineOneLabel = rootView.findViewById(id);
      if (addressLineOneLabel == null) {
        break missingId;
      }

      // This id is spelled with a capital L and must match the layout's id exactly.
      id = com.zc.android.R.id.address_Line_one_view;
      ScreenListEditText addressLineOneView = rootView.findViewById(id);
      if (addressLineOneView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.address_line_two_error_view;
      TextView addressLineTwoErrorView = rootView.findViewById(id);
      if (addressLineTwoErrorView == null) {
        break missingId;
      }

      id = R.id.address_line_two_label;
      TextView addressLineTwoLabel = rootView.findViewById(id);
      if (addressLineTwoLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.address_line_two_view;
      ScreenListEditText addressLineTwoView = rootView.findViewById(id);
      if (addressLineTwoView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.city_error_view;
      TextView cityErrorView = rootView.findViewById(id);
      if (cityErrorView == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = rootView.findViewById(id);
      if (cityLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.city_view;
      ScreenListEditText cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.countries_spinner;
      Spinner countriesSpinner = rootView.findViewById(id);
      if (countriesSpinner == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.missing_country_message;
      TextView missingCountryMessage = rootView.findViewById(id);
      if (missingCountryMessage == null) {
        break missingId;
      }

      id = com.zc.android.R.id.missing_region_message;
      TextView missingRegionMessage = rootView.findViewById(id);
      if (missingRegionMessage == null) {
        break missingId;
      }

      id = com.zc.android.R.id.postal_code_error_view;
      TextView postalCodeErrorView = rootView.findViewById(id);
      if (postalCodeErrorView == null) {
        break missingId;
      }

      id = R.id.postal_code_label;
      TextView postalCodeLabel = rootView.findViewById(id);
      if (postalCodeLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.postal_code_view;
      ScreenListEditText postalCodeView = rootView.findViewById(id);
      if (postalCodeView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.region_label;
      TextView regionLabel = rootView.findViewById(id);
      if (regionLabel == null) {
        break missingId;
      }

      id = com.zc.android.R.id.region_spinner;
      Spinner regionSpinner = rootView.findViewById(id);
      if (regionSpinner == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order; many arguments share the
      // type TextView, so a swap would still compile but wire the wrong views to the fields.
      return new BillingAddressBinding(rootView, addressLineOneErrorView, addressLineOneLabel,
          addressLineOneView, addressLineTwoErrorView, addressLineTwoLabel, addressLineTwoView,
          cityErrorView, cityLabel, cityView, countriesSpinner, countryLabel, missingCountryMessage,
          missingRegionMessage, postalCodeErrorView, postalCodeLabel, postalCodeView, regionLabel,
          regionSpinner);
    }
    // Example: if city_label is absent, id is still R.id.city_label here, getResourceName returns
    // its full name in package:id/city_label form, and the message becomes "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
