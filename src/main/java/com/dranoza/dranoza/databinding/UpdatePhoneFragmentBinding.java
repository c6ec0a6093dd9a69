/*
 * Binds the phone-update screen: an app bar and toolbar, a progress bar, a ViewFlipper, and three
 * step subtrees. bind checks each direct reference in order and, for each step, immediately hands
 * the found view to that step's own bind, so the returned object exposes the steps as typed nested
 * bindings. The first missing view, at either level, ends binding with a NullPointerException
 * naming its resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dranoza.dranoza.R;

public final class UpdatePhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarUpdatePhone;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Nested binding built by UpdatePhoneFirstStepBinding.bind, so its fields are reached as
   * updatePhoneFirstStep.selector and the like.
   */
  @NonNull
  public final UpdatePhoneFirstStepBinding updatePhoneFirstStep;

  /**
   * Nested bindings built by their own bind methods from the views found under
   * update_phone_second_step and update_phone_third_step.
   */
  @NonNull
  public final VerificationStepTwoBinding updatePhoneSecondStep;

  @NonNull
  public final VerificationStepThreeBinding updatePhoneThirdStep;

  @NonNull
  public final ViewFlipper viewSwitcherUpdatePhone;

  private UpdatePhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarUpdatePhone, @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull UpdatePhoneFirstStepBinding updatePhoneFirstStep,
      @NonNull VerificationStepTwoBinding updatePhoneSecondStep,
      @NonNull VerificationStepThreeBinding updatePhoneThirdStep,
      @NonNull ViewFlipper viewSwitcherUpdatePhone) {
    this.rootView = rootView;
    this.appbarUpdatePhone = appbarUpdatePhone;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.updatePhoneFirstStep = updatePhoneFirstStep;
    this.updatePhoneSecondStep = updatePhoneSecondStep;
    this.updatePhoneThirdStep = updatePhoneThirdStep;
    this.viewSwitcherUpdatePhone = viewSwitcherUpdatePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root; attaching, when requested, happens
    // by hand below.
    View root = inflater.inflate(R.layout.update_phone_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven IDs in order, binding each step subtree as soon as it is found.
   */
  @NonNull
  public static UpdatePhoneFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_update_phone;
      AppBarLayout appbarUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (appbarUpdatePhone == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each step is first checked for presence here and then bound, so a missing inner child of
      // the first step throws before the later step and flipper IDs are ever checked.
      id = R.id.update_phone_first_step;
      View updatePhoneFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneFirstStep == null) {
        break missingId;
      }
      UpdatePhoneFirstStepBinding binding_updatePhoneFirstStep = UpdatePhoneFirstStepBinding.bind(updatePhoneFirstStep);

      id = R.id.update_phone_second_step;
      View updatePhoneSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneSecondStep == null) {
        break missingId;
      }
      // The second and third steps are bound the same way; an exception from either names the
      // missing inner view's ID.
      VerificationStepTwoBinding binding_updatePhoneSecondStep = VerificationStepTwoBinding.bind(updatePhoneSecondStep);

      id = R.id.update_phone_third_step;
      View updatePhoneThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneThirdStep == null) {
        break missingId;
      }
      VerificationStepThreeBinding binding_updatePhoneThirdStep = VerificationStepThreeBinding.bind(updatePhoneThirdStep);

      // Checked last, so the flipper is reported missing only when all three steps were found and
      // bound.
      id = R.id.view_switcher_update_phone;
      ViewFlipper viewSwitcherUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherUpdatePhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpdatePhoneFragmentBinding((ConstraintLayout) rootView, appbarUpdatePhone,
          loadingIndicator, toolbar, binding_updatePhoneFirstStep, binding_updatePhoneSecondStep,
          binding_updatePhoneThirdStep, viewSwitcherUpdatePhone);
    }
    // Reached only via a break; the message carries the resource name of the last id set before
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
