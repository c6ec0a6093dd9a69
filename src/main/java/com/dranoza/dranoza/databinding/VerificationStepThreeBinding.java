/*
 * Holds typed references to the views of the verification_step_three layout: two captions, a
 * Material text field with its edit text, and a resend-code text. Either inflate overload inflates
 * the layout and passes its root to bind. bind finds each of the five views by ID and stores them
 * with the ConstraintLayout root. A missing view makes bind throw a NullPointerException naming
 * the first absent ID, so a returned binding has every view field set.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranoza.dranoza.R;

public final class VerificationStepThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextInputEditText stepThreeAuthCodeEdittext;

  @NonNull
  public final TextView stepThreeResendCode;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView verificationCaptionThree;

  private VerificationStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionThree, @NonNull TextInputEditText stepThreeAuthCodeEdittext,
      @NonNull TextView stepThreeResendCode, @NonNull TextInputLayout textField,
      @NonNull TextView verificationCaptionThree) {
    this.rootView = rootView;
    this.captionThree = captionThree;
    this.stepThreeAuthCodeEdittext = stepThreeAuthCodeEdittext;
    this.stepThreeResendCode = stepThreeResendCode;
    this.textField = textField;
    this.verificationCaptionThree = verificationCaptionThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation; the view joins parent on the next step
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.verification_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id at the failed ID. The lookup
    // order decides which ID is reported: if caption_three and textField are both missing, the
    // message names caption_three.
    missingId: {
      id = R.id.caption_three;
      TextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.step_three_auth_code_edittext;
      TextInputEditText stepThreeAuthCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeAuthCodeEdittext == null) {
        break missingId;
      }

      id = R.id.step_three_resend_code;
      TextView stepThreeResendCode = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeResendCode == null) {
        break missingId;
      }

      // VerificationStepTwoBinding uses the same textField ID name. The search runs only under
      // rootView, so each layout finds its own instance.
      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.verification_caption_three;
      TextView verificationCaptionThree = ViewBindings.findChildViewById(rootView, id);
      if (verificationCaptionThree == null) {
        break missingId;
      }

      return new VerificationStepThreeBinding((ConstraintLayout) rootView, captionThree,
          stepThreeAuthCodeEdittext, stepThreeResendCode, textField, verificationCaptionThree);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
