/*
 * Wraps the inflated update-password layout in an object whose final fields point at its views, so
 * callers reach them without repeated lookups. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each required child by ID, passes the validation_grid
 * subtree to UpdatePasswordValidationGridBinding.bind, and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException naming the resource, so
 * an instance never holds a null field, and getRoot returns the ConstraintLayout the caller puts
 * on screen.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Every field is final and set once by the constructor, which only bind calls, so the view
 * references cannot change after binding.
 */
public final class UpdatePasswordFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarUpdatePasswordFirst;

  @NonNull
  public final TextView captionFirst;

  @NonNull
  public final TextView captionSecond;

  @NonNull
  public final TextInputEditText passwordUpdatePasswordFirst;

  @NonNull
  public final TextInputEditText passwordUpdatePasswordSecond;

  @NonNull
  public final TextInputLayout passwordVerificationStepTwoTextField;

  @NonNull
  public final RelativeLayout passwordViewUpdatePasswordFirst;

  @NonNull
  public final RelativeLayout passwordViewUpdatePasswordSecond;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton updateNewPassword;

  /**
   * Holds a nested binding rather than a raw view, so the grid's checks are reached as
   * validationGrid.lowercaseValidation and the like.
   */
  @NonNull
  public final UpdatePasswordValidationGridBinding validationGrid;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private UpdatePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarUpdatePasswordFirst, @NonNull TextView captionFirst,
      @NonNull TextView captionSecond, @NonNull TextInputEditText passwordUpdatePasswordFirst,
      @NonNull TextInputEditText passwordUpdatePasswordSecond,
      @NonNull TextInputLayout passwordVerificationStepTwoTextField,
      @NonNull RelativeLayout passwordViewUpdatePasswordFirst,
      @NonNull RelativeLayout passwordViewUpdatePasswordSecond, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton updateNewPassword,
      @NonNull UpdatePasswordValidationGridBinding validationGrid) {
    this.rootView = rootView;
    this.appbarUpdatePasswordFirst = appbarUpdatePasswordFirst;
    this.captionFirst = captionFirst;
    this.captionSecond = captionSecond;
    this.passwordUpdatePasswordFirst = passwordUpdatePasswordFirst;
    this.passwordUpdatePasswordSecond = passwordUpdatePasswordSecond;
    this.passwordVerificationStepTwoTextField = passwordVerificationStepTwoTextField;
    this.passwordViewUpdatePasswordFirst = passwordViewUpdatePasswordFirst;
    this.passwordViewUpdatePasswordSecond = passwordViewUpdatePasswordSecond;
    this.toolbar = toolbar;
    this.updateNewPassword = updateNewPassword;
    this.validationGrid = validationGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment; the caller is expected to place getRoot() in a container
   * itself.
   */
  @NonNull
  public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // parent still shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.update_password_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Checks the eleven required children in a fixed order and throws at the first one not found.
   */
  @NonNull
  public static UpdatePasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block, so control reaches the code
    // after it only through a break, with id holding the failed lookup.
    missingId: {
      // id is set before each lookup so that on break it names exactly the missing view;
      // reordering these pairs changes which ID an error reports.
      id = R.id.appbar_update_password_first;
      AppBarLayout appbarUpdatePasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (appbarUpdatePasswordFirst == null) {
        break missingId;
      }

      id = R.id.caption_first;
      TextView captionFirst = ViewBindings.findChildViewById(rootView, id);
      if (captionFirst == null) {
        break missingId;
      }

      id = R.id.caption_second;
      TextView captionSecond = ViewBindings.findChildViewById(rootView, id);
      if (captionSecond == null) {
        break missingId;
      }

      id = R.id.password_update_password_first;
      TextInputEditText passwordUpdatePasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordUpdatePasswordFirst == null) {
        break missingId;
      }

      id = R.id.password_update_password_second;
      TextInputEditText passwordUpdatePasswordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordUpdatePasswordSecond == null) {
        break missingId;
      }

      id = R.id.password_verification_step_two_text_field;
      TextInputLayout passwordVerificationStepTwoTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordVerificationStepTwoTextField == null) {
        break missingId;
      }

      id = R.id.password_view_update_password_first;
      RelativeLayout passwordViewUpdatePasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordViewUpdatePasswordFirst == null) {
        break missingId;
      }

      id = R.id.password_view_update_password_second;
      RelativeLayout passwordViewUpdatePasswordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordViewUpdatePasswordSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_new_password;
      MaterialButton updateNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (updateNewPassword == null) {
        break missingId;
      }

      id = R.id.validation_grid;
      // Looked up as a plain View because only its presence matters here; its children are
      // resolved by the nested bind below.
      View validationGrid = ViewBindings.findChildViewById(rootView, id);
      if (validationGrid == null) {
        break missingId;
      }
      // The nested bind can itself throw for a missing grid child, and its message then names that
      // child's ID, not validation_grid.
      UpdatePasswordValidationGridBinding binding_validationGrid = UpdatePasswordValidationGridBinding.bind(validationGrid);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new UpdatePasswordFragmentBinding((ConstraintLayout) rootView,
          appbarUpdatePasswordFirst, captionFirst, captionSecond, passwordUpdatePasswordFirst,
          passwordUpdatePasswordSecond, passwordVerificationStepTwoTextField,
          passwordViewUpdatePasswordFirst, passwordViewUpdatePasswordSecond, toolbar,
          updateNewPassword, binding_validationGrid);
    }
    // Turns the numeric ID into its full resource name, such as package:id/toolbar, so the message
    // points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
