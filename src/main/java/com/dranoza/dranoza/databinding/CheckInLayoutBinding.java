/*
 * Binds the check-in layout to typed references. inflate builds the tree from
 * R.layout.check_in_layout, and bind looks up each required child by id, wrapping the loading
 * indicator in its own binding. The root must be a FrameLayout, and bind stops at the first
 * required view it cannot find, naming it in a NullPointerException. Once built, every field is
 * final and non-null.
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

/**
 * Every field is required: removing a view from the layout while its lookup remains in bind makes
 * bind throw.
 */
public final class CheckInLayoutBinding implements ViewBinding {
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
   * Holds the included layout's binding, not the raw view; its children are reached through it.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView returnByBodyText;

  @NonNull
  public final TextView returnByTitleText;

  /**
   * title and titleText are separate views, found by ids title and title_text. Mixing them up
   * compiles, since both are TextViews.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Private so only bind creates instances. Arguments follow field order, and several share a
   * type, so the compiler would not catch a reordering.
   */
  private CheckInLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyText,
      @NonNull ScrollView checkInScrollView, @NonNull View cleanCarSeparatorView,
      @NonNull TextView fuelUpBodyText, @NonNull View fuelUpSeparatorView,
      @NonNull TextView fuelUpTitleText, @NonNull ImageView helpButton, @NonNull ImageView image,
      @NonNull MaterialButton inspectCarButton,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull TextView returnByBodyText,
      @NonNull TextView returnByTitleText, @NonNull TextView title, @NonNull TextView titleText) {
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
  public static CheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked. parent still supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.check_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The return is
    // the only normal exit.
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
      // Found as a MaterialButton; a view with this id of another class throws ClassCastException
      // here.
      MaterialButton inspectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectCarButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // The sub-binding is built right after its view is found, before the later lookups run.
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

      // The cast to FrameLayout happens only after every lookup succeeds. A root of another type
      // whose children are all present therefore fails here with ClassCastException.
      return new CheckInLayoutBinding((FrameLayout) rootView, bodyText, checkInScrollView,
          cleanCarSeparatorView, fuelUpBodyText, fuelUpSeparatorView, fuelUpTitleText, helpButton,
          image, inspectCarButton, binding_loadingIndicatorView, returnByBodyText, returnByTitleText,
          title, titleText);
    }
    // Example: if return_by_title_text is absent, id still holds that resource and the message
    // ends with its full resource name. title and title_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
