/*
 * Binds the views of the update_name_fragment layout to typed final fields. Both inflate methods
 * inflate the layout and pass its root to bind. bind looks up eleven child ids in a fixed order
 * and constructs the binding only when all of them are present, otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, and
 * getRoot returns it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * No field here aliases the root; rootView is reachable only through getRoot.
 */
public final class UpdateNameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarUpdateName;

  @NonNull
  public final TextView captionFirstName;

  @NonNull
  public final TextView captionLastName;

  @NonNull
  public final ProgressBar endScreenLoadingIndicator;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout updateFirstNameTextField;

  @NonNull
  public final TextInputLayout updateLastNameTextField;

  @NonNull
  public final MaterialButton updateNameButton;

  /**
   * Only bind calls this, after all eleven lookups succeeded, so every field is non-null.
   */
  private UpdateNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarUpdateName, @NonNull TextView captionFirstName,
      @NonNull TextView captionLastName, @NonNull ProgressBar endScreenLoadingIndicator,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputEditText lastNameEditText,
      @NonNull FrameLayout progress, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout updateFirstNameTextField,
      @NonNull TextInputLayout updateLastNameTextField, @NonNull MaterialButton updateNameButton) {
    this.rootView = rootView;
    this.appbarUpdateName = appbarUpdateName;
    this.captionFirstName = captionFirstName;
    this.captionLastName = captionLastName;
    this.endScreenLoadingIndicator = endScreenLoadingIndicator;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.progress = progress;
    this.toolbar = toolbar;
    this.updateFirstNameTextField = updateFirstNameTextField;
    this.updateLastNameTextField = updateLastNameTextField;
    this.updateNameButton = updateNameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no LayoutParams; the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because parent.addView is called
   * on it.
   */
  @NonNull
  public static UpdateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, while bind
    // needs the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.update_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, and the first absent id is reported. Example: if
   * caption_first_name and toolbar are both absent, the exception names caption_first_name,
   * because the block is left at its check.
   */
  @NonNull
  public static UpdateNameFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.appbar_update_name;
      AppBarLayout appbarUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (appbarUpdateName == null) {
        break missingId;
      }

      id = R.id.caption_first_name;
      TextView captionFirstName = ViewBindings.findChildViewById(rootView, id);
      if (captionFirstName == null) {
        break missingId;
      }

      id = R.id.caption_last_name;
      TextView captionLastName = ViewBindings.findChildViewById(rootView, id);
      if (captionLastName == null) {
        break missingId;
      }

      id = R.id.end_screen_loading_indicator;
      ProgressBar endScreenLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endScreenLoadingIndicator == null) {
        break missingId;
      }

      // These id names also appear in the license layout, but each lookup searches only below the
      // rootView passed in, so the two layouts do not mix.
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

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_first_name_text_field;
      TextInputLayout updateFirstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (updateFirstNameTextField == null) {
        break missingId;
      }

      id = R.id.update_last_name_text_field;
      TextInputLayout updateLastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (updateLastNameTextField == null) {
        break missingId;
      }

      id = R.id.update_name_button;
      MaterialButton updateNameButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNameButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups, so a root of the wrong type
      // surfaces as ClassCastException only when every child exists.
      return new UpdateNameFragmentBinding((ConstraintLayout) rootView, appbarUpdateName,
          captionFirstName, captionLastName, endScreenLoadingIndicator, firstNameEditText,
          lastNameEditText, progress, toolbar, updateFirstNameTextField, updateLastNameTextField,
          updateNameButton);
    }
    // Converts the id kept from the early exit into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
