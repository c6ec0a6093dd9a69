/*
 * Binds the views of the fragment_check_in layout into one object, with a typed public field for
 * each required child. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up every child id in turn, wraps the loading indicator in its own
 * LoadingIndicatorBinding, and then constructs the instance. getRoot returns the FrameLayout root
 * for the host to display. If any child id is absent, bind stops at the first miss and throws
 * rather than return a partly filled binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ScrollView checkInScrollView;

  @NonNull
  public final View cleanCarSeparatorView;

  @NonNull
  public final TextView fuelUpBodyText;

  @NonNull
  public final View fuelUpSeparatorView;

  @NonNull
  public final TextView fuelUpTitleText;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton inspectCarButton;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the included loading_indicator_view
   * layout, so that layout's own children are reached through this field.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView returnByBodyText;

  @NonNull
  public final TextView returnByTitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  private FragmentCheckInBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyText,
      @NonNull ScrollView checkInScrollView, @NonNull View cleanCarSeparatorView,
      @NonNull TextView fuelUpBodyText, @NonNull View fuelUpSeparatorView,
      @NonNull TextView fuelUpTitleText, @NonNull ImageView helpButton, @NonNull ImageView image,
      @NonNull MaterialButton inspectCarButton, @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull TextView returnByBodyText, @NonNull TextView returnByTitleText,
      @NonNull TextView title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.checkInScrollView = checkInScrollView;
    this.cleanCarSeparatorView = cleanCarSeparatorView;
    this.fuelUpBodyText = fuelUpBodyText;
    this.fuelUpSeparatorView = fuelUpSeparatorView;
    this.fuelUpTitleText = fuelUpTitleText;
    this.helpButton = helpButton;
    this.image = image;
    this.inspectCarButton = inspectCarButton;
    this.loadingIndicatorView = loadingIndicatorView;
    this.returnByBodyText = returnByBodyText;
    this.returnByTitleText = returnByTitleText;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to build
    // parameters from, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root itself, not the parent,
    // which is what bind needs. The parent, when given, only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the id that failed.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.check_in_scroll_view;
      ScrollView checkInScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkInScrollView == null) {
        break missingId;
      }

      id = R.id.clean_car_separator_view;
      View cleanCarSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (cleanCarSeparatorView == null) {
        break missingId;
      }

      id = R.id.fuel_up_body_text;
      TextView fuelUpBodyText = ViewBindings.findChildViewById(rootView, id);
      if (fuelUpBodyText == null) {
        break missingId;
      }

      id = R.id.fuel_up_separator_view;
      View fuelUpSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (fuelUpSeparatorView == null) {
        break missingId;
      }

      id = R.id.fuel_up_title_text;
      TextView fuelUpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fuelUpTitleText == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inspect_car_button;
      MaterialButton inspectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectCarButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Only reached once the view is known to exist; the included layout's children are then
      // resolved against this view by LoadingIndicatorBinding.bind.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.return_by_body_text;
      TextView returnByBodyText = ViewBindings.findChildViewById(rootView, id);
      if (returnByBodyText == null) {
        break missingId;
      }

      id = R.id.return_by_title_text;
      TextView returnByTitleText = ViewBindings.findChildViewById(rootView, id);
      if (returnByTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All fourteen child lookups have succeeded by this point. The cast requires the inflated
      // root to be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentCheckInBinding((FrameLayout) rootView, bodyText, checkInScrollView,
          cleanCarSeparatorView, fuelUpBodyText, fuelUpSeparatorView, fuelUpTitleText, helpButton,
          image, inspectCarButton, binding_loadingIndicatorView, returnByBodyText,
          returnByTitleText, title, titleText);
    }
    // Reached only through a break. Example: if help_button is absent, the six earlier checks pass
    // and id holds R.id.help_button, so getResourceName yields a name of the form
    // package:id/help_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
