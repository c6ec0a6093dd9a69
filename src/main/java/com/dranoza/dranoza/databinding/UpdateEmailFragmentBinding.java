/*
 * Binds the update email screen: an app bar with a toolbar, a loading indicator, a ViewFlipper and
 * three step layouts. Each step's root is handed to its own binding class, so that step's views
 * are reachable as nested fields. inflate creates the layout detached, attaches it only on request
 * and passes its root to bind. bind resolves each id in turn and builds each nested binding as
 * soon as its root is found. A missing top-level id is reported here, while a missing view inside
 * a step fails in that step's own bind.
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


public final class UpdateEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarUpdateEmail;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The step bindings are held instead of their root views, so callers reach step views through
   * them.
   */
  @NonNull
  public final UpdateEmailFirstStepBinding updateEmailFirstStep;

  @NonNull
  public final VerificationStepTwoBinding updateEmailSecondStep;

  @NonNull
  public final VerificationStepThreeBinding updateEmailThirdStep;

  @NonNull
  public final ViewFlipper viewSwitcherUpdateEmail;

  private UpdateEmailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarUpdateEmail, @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull UpdateEmailFirstStepBinding updateEmailFirstStep,
      @NonNull VerificationStepTwoBinding updateEmailSecondStep,
      @NonNull VerificationStepThreeBinding updateEmailThirdStep,
      @NonNull ViewFlipper viewSwitcherUpdateEmail) {
    this.rootView = rootView;
    this.appbarUpdateEmail = appbarUpdateEmail;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.updateEmailFirstStep = updateEmailFirstStep;
    this.updateEmailSecondStep = updateEmailSecondStep;
    this.updateEmailThirdStep = updateEmailThirdStep;
    this.viewSwitcherUpdateEmail = viewSwitcherUpdateEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.update_email_fragment, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateEmailFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar_update_email;
      AppBarLayout appbarUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (appbarUpdateEmail == null) {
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

      id = R.id.update_email_first_step;
      // The step root is looked up as a plain View because its typed views come from the nested
      // bind call that follows.
      View updateEmailFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailFirstStep == null) {
        break missingId;
      }
      // If a view is missing inside the first step, the exception comes from
      // UpdateEmailFirstStepBinding.bind with that inner id, and none of the later lookups here
      // run.
      UpdateEmailFirstStepBinding binding_updateEmailFirstStep = UpdateEmailFirstStepBinding.bind(updateEmailFirstStep);

      // The second and third steps follow the same pattern, with VerificationStepTwoBinding and
      // VerificationStepThreeBinding building their nested bindings.
      id = R.id.update_email_second_step;
      View updateEmailSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailSecondStep == null) {
        break missingId;
      }
      VerificationStepTwoBinding binding_updateEmailSecondStep = VerificationStepTwoBinding.bind(updateEmailSecondStep);

      id = R.id.update_email_third_step;
      View updateEmailThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailThirdStep == null) {
        break missingId;
      }
      VerificationStepThreeBinding binding_updateEmailThirdStep = VerificationStepThreeBinding.bind(updateEmailThirdStep);

      // The flipper is resolved last, so a layout that lacks it still runs all three nested binds
      // before this method fails.
      id = R.id.view_switcher_update_email;
      ViewFlipper viewSwitcherUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherUpdateEmail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested bindings already built are discarded
      // if it throws.
      return new UpdateEmailFragmentBinding((ConstraintLayout) rootView, appbarUpdateEmail,
          loadingIndicator, toolbar, binding_updateEmailFirstStep, binding_updateEmailSecondStep,
          binding_updateEmailThirdStep, viewSwitcherUpdateEmail);
    }
    // id holds whichever top-level lookup broke out, for example R.id.toolbar if only the toolbar
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
