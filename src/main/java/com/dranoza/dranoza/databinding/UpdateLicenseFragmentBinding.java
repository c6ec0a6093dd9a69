/*
 * Binds the views of the update_license_fragment layout to typed final fields, so callers can
 * reach each widget without repeated lookups. Both inflate methods inflate the layout and pass its
 * root to bind, and callers holding an already inflated view call bind directly. bind looks up
 * every required child id in a fixed order and builds the object only when all of them are
 * present. The first absent id stops the lookup and is reported in a NullPointerException. The
 * root view also fills updateLicenseContainerView, so the layout root must be a ConstraintLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranoza.dranoza.R;

/**
 * The constructor is private, so instances come only from bind, and each public field holds a view
 * that was found under the root at that moment. The fields are final and are not refreshed if the
 * view tree changes later.
 */
public final class UpdateLicenseFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind casts the view it is
   * given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarUpdateLicense;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextView licenseUpdateExpirationCaption;

  @NonNull
  public final CheckBox licenseUpdateExpirationCheckbox;

  @NonNull
  public final TextInputEditText licenseUpdateExpirationEdittext;

  @NonNull
  public final TextInputLayout licenseUpdateExpirationTextfield;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout regionContainer;

  @NonNull
  public final ProgressBar screenLoadingIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton updateLicenseButton;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout updateLicenseContainerView;

  @NonNull
  public final AutoCompleteTextView updateLicenseCountryAutocomplete;

  @NonNull
  public final TextView updateLicenseCountryCaption;

  @NonNull
  public final TextInputLayout updateLicenseCountyDropdown;

  @NonNull
  public final TextView updateLicenseDriverLicenseCaption;

  @NonNull
  public final TextInputEditText updateLicenseDriverLicenseEdittext;

  @NonNull
  public final TextInputLayout updateLicenseDriverLicenseTextfield;

  @NonNull
  public final TextView updateLicenseFirstName;

  @NonNull
  public final TextInputLayout updateLicenseFirstNameTextField;

  @NonNull
  public final TextView updateLicenseLastName;

  @NonNull
  public final TextInputLayout updateLicenseLastNameTextField;

  @NonNull
  public final AutoCompleteTextView updateLicenseStateAutocomplete;

  @NonNull
  public final TextView updateLicenseStateCaption;

  @NonNull
  public final TextInputLayout updateLicenseStateDropdown;

  private UpdateLicenseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarUpdateLicense, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextView licenseUpdateExpirationCaption,
      @NonNull CheckBox licenseUpdateExpirationCheckbox,
      @NonNull TextInputEditText licenseUpdateExpirationEdittext,
      @NonNull TextInputLayout licenseUpdateExpirationTextfield, @NonNull FrameLayout progress,
      @NonNull LinearLayout regionContainer, @NonNull ProgressBar screenLoadingIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton updateLicenseButton,
      @NonNull ConstraintLayout updateLicenseContainerView,
      @NonNull AutoCompleteTextView updateLicenseCountryAutocomplete,
      @NonNull TextView updateLicenseCountryCaption,
      @NonNull TextInputLayout updateLicenseCountyDropdown,
      @NonNull TextView updateLicenseDriverLicenseCaption,
      @NonNull TextInputEditText updateLicenseDriverLicenseEdittext,
      @NonNull TextInputLayout updateLicenseDriverLicenseTextfield,
      @NonNull TextView updateLicenseFirstName,
      @NonNull TextInputLayout updateLicenseFirstNameTextField,
      @NonNull TextView updateLicenseLastName,
      @NonNull TextInputLayout updateLicenseLastNameTextField,
      @NonNull AutoCompleteTextView updateLicenseStateAutocomplete,
      @NonNull TextView updateLicenseStateCaption,
      @NonNull TextInputLayout updateLicenseStateDropdown) {
    this.rootView = rootView;
    this.appbarUpdateLicense = appbarUpdateLicense;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.licenseUpdateExpirationCaption = licenseUpdateExpirationCaption;
    this.licenseUpdateExpirationCheckbox = licenseUpdateExpirationCheckbox;
    this.licenseUpdateExpirationEdittext = licenseUpdateExpirationEdittext;
    this.licenseUpdateExpirationTextfield = licenseUpdateExpirationTextfield;
    this.progress = progress;
    this.regionContainer = regionContainer;
    this.screenLoadingIndicator = screenLoadingIndicator;
    this.toolbar = toolbar;
    this.updateLicenseButton = updateLicenseButton;
    this.updateLicenseContainerView = updateLicenseContainerView;
    this.updateLicenseCountryAutocomplete = updateLicenseCountryAutocomplete;
    this.updateLicenseCountryCaption = updateLicenseCountryCaption;
    this.updateLicenseCountyDropdown = updateLicenseCountyDropdown;
    this.updateLicenseDriverLicenseCaption = updateLicenseDriverLicenseCaption;
    this.updateLicenseDriverLicenseEdittext = updateLicenseDriverLicenseEdittext;
    this.updateLicenseDriverLicenseTextfield = updateLicenseDriverLicenseTextfield;
    this.updateLicenseFirstName = updateLicenseFirstName;
    this.updateLicenseFirstNameTextField = updateLicenseFirstNameTextField;
    this.updateLicenseLastName = updateLicenseLastName;
    this.updateLicenseLastNameTextField = updateLicenseLastNameTextField;
    this.updateLicenseStateAutocomplete = updateLicenseStateAutocomplete;
    this.updateLicenseStateCaption = updateLicenseStateCaption;
    this.updateLicenseStateDropdown = updateLicenseStateDropdown;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are not turned into
   * LayoutParams; the caller adds the returned root to a container itself.
   */
  @NonNull
  public static UpdateLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static UpdateLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent rather than the layout root, and bind needs the layout root. The parent still
    // supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.update_license_fragment, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so it carries the layout parameters computed from
      // parent above.
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views and views supplied from elsewhere
    // pass the same checks.
    return bind(root);
  }

  /**
   * Lookups follow the field order, and the first absent id wins. Example: if both toolbar and
   * update_license_button are absent, only toolbar's name reaches the exception, because the block
   * is left at toolbar's check.
   */
  @NonNull
  public static UpdateLicenseFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // The locals are declared inside the labelled block and are in scope only there, so the
    // constructor call has to stay inside it too.
    missingId: {
      id = R.id.appbar_update_license;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id. Its generic result is cast to the target type on assignment, so a
      // view of another class under this id fails with ClassCastException instead of reaching the
      // null check.
      AppBarLayout appbarUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (appbarUpdateLicense == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.license_update_expiration_caption;
      TextView licenseUpdateExpirationCaption = ViewBindings.findChildViewById(rootView, id);
      if (licenseUpdateExpirationCaption == null) {
        break missingId;
      }

      id = R.id.license_update_expiration_checkbox;
      CheckBox licenseUpdateExpirationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (licenseUpdateExpirationCheckbox == null) {
        break missingId;
      }

      id = R.id.license_update_expiration_edittext;
      TextInputEditText licenseUpdateExpirationEdittext = ViewBindings.findChildViewById(rootView, id);
      if (licenseUpdateExpirationEdittext == null) {
        break missingId;
      }

      id = R.id.license_update_expiration_textfield;
      TextInputLayout licenseUpdateExpirationTextfield = ViewBindings.findChildViewById(rootView, id);
      if (licenseUpdateExpirationTextfield == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.region_container;
      LinearLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = R.id.screen_loading_indicator;
      ProgressBar screenLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (screenLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_license_button;
      MaterialButton updateLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the twelve lookups above have already succeeded.
      ConstraintLayout updateLicenseContainerView = (ConstraintLayout) rootView;

      id = R.id.update_license_country_autocomplete;
      AutoCompleteTextView updateLicenseCountryAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseCountryAutocomplete == null) {
        break missingId;
      }

      id = R.id.update_license_country_caption;
      TextView updateLicenseCountryCaption = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseCountryCaption == null) {
        break missingId;
      }

      id = R.id.update_license_county_dropdown;
      TextInputLayout updateLicenseCountyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseCountyDropdown == null) {
        break missingId;
      }

      id = R.id.update_license_driver_license_caption;
      TextView updateLicenseDriverLicenseCaption = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseDriverLicenseCaption == null) {
        break missingId;
      }

      id = R.id.update_license_driver_license_edittext;
      TextInputEditText updateLicenseDriverLicenseEdittext = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseDriverLicenseEdittext == null) {
        break missingId;
      }

      id = R.id.update_license_driver_license_textfield;
      TextInputLayout updateLicenseDriverLicenseTextfield = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseDriverLicenseTextfield == null) {
        break missingId;
      }

      id = R.id.update_license_first_name;
      TextView updateLicenseFirstName = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseFirstName == null) {
        break missingId;
      }

      id = R.id.update_license_first_name_text_field;
      TextInputLayout updateLicenseFirstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseFirstNameTextField == null) {
        break missingId;
      }

      id = R.id.update_license_last_name;
      TextView updateLicenseLastName = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseLastName == null) {
        break missingId;
      }

      id = R.id.update_license_last_name_text_field;
      TextInputLayout updateLicenseLastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseLastNameTextField == null) {
        break missingId;
      }

      id = R.id.update_license_state_autocomplete;
      AutoCompleteTextView updateLicenseStateAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseStateAutocomplete == null) {
        break missingId;
      }

      id = R.id.update_license_state_caption;
      TextView updateLicenseStateCaption = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseStateCaption == null) {
        break missingId;
      }

      id = R.id.update_license_state_dropdown;
      TextInputLayout updateLicenseStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseStateDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The rootView cast repeats the one made
      // for updateLicenseContainerView, so both fields hold the same instance.
      return new UpdateLicenseFragmentBinding((ConstraintLayout) rootView, appbarUpdateLicense,
          firstNameEditText, lastNameEditText, licenseUpdateExpirationCaption,
          licenseUpdateExpirationCheckbox, licenseUpdateExpirationEdittext,
          licenseUpdateExpirationTextfield, progress, regionContainer, screenLoadingIndicator,
          toolbar, updateLicenseButton, updateLicenseContainerView, updateLicenseCountryAutocomplete,
          updateLicenseCountryCaption, updateLicenseCountyDropdown,
          updateLicenseDriverLicenseCaption, updateLicenseDriverLicenseEdittext,
          updateLicenseDriverLicenseTextfield, updateLicenseFirstName,
          updateLicenseFirstNameTextField, updateLicenseLastName, updateLicenseLastNameTextField,
          updateLicenseStateAutocomplete, updateLicenseStateCaption, updateLicenseStateDropdown);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
