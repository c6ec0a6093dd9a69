/*
 * Holds typed references to the views of the community_guidelines_dialog layout. inflate builds
 * the view tree and hands it to bind, which looks up each required child by ID, and getRoot
 * returns the ScrollView at the top. If any child is missing, bind fails with that ID's resource
 * name instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class CommunityGuidelinesDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final FrameLayout acceptButtonGroup;

  @NonNull
  public final ImageView acceptLoadingIndicator;

  @NonNull
  public final AppCompatCheckBox guideline1;

  @NonNull
  public final TextView guideline1Subtitle;

  @NonNull
  public final AppCompatCheckBox guideline2;

  @NonNull
  public final TextView guideline2Subtitle;

  @NonNull
  public final AppCompatCheckBox guideline3;

  @NonNull
  public final TextView guideline3Subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CommunityGuidelinesDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton acceptButton, @NonNull FrameLayout acceptButtonGroup,
      @NonNull ImageView acceptLoadingIndicator, @NonNull AppCompatCheckBox guideline1,
      @NonNull TextView guideline1Subtitle, @NonNull AppCompatCheckBox guideline2,
      @NonNull TextView guideline2Subtitle, @NonNull AppCompatCheckBox guideline3,
      @NonNull TextView guideline3Subtitle, @NonNull ImageView image,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptButtonGroup = acceptButtonGroup;
    this.acceptLoadingIndicator = acceptLoadingIndicator;
    this.guideline1 = guideline1;
    this.guideline1Subtitle = guideline1Subtitle;
    this.guideline2 = guideline2;
    this.guideline2Subtitle = guideline2Subtitle;
    this.guideline3 = guideline3;
    this.guideline3Subtitle = guideline3Subtitle;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGuidelinesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree, which the caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGuidelinesDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout's own top view comes back rather than the
    // parent; it is attached by hand below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.community_guidelines_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGuidelinesDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a view is missing, the break leaves id pointing at that
    // view for the error message.
    int id;
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_button_group;
      FrameLayout acceptButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonGroup == null) {
        break missingId;
      }

      id = R.id.accept_loading_indicator;
      ImageView acceptLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (acceptLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.guideline1;
      AppCompatCheckBox guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline1_subtitle;
      TextView guideline1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideline1Subtitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      AppCompatCheckBox guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline2_subtitle;
      TextView guideline2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideline2Subtitle == null) {
        break missingId;
      }

      id = R.id.guideline3;
      AppCompatCheckBox guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline3_subtitle;
      TextView guideline3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideline3Subtitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ScrollView; any other root type throws
      // ClassCastException.
      return new CommunityGuidelinesDialogBinding((ScrollView) rootView, acceptButton,
          acceptButtonGroup, acceptLoadingIndicator, guideline1, guideline1Subtitle, guideline2,
          guideline2Subtitle, guideline3, guideline3Subtitle, image, subtitleText, titleText);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, such as one
    // ending in id/title_text, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
