/*
 * Provides typed access to the views of the dialog_timliness_info layout: a confirm button, a
 * close image, a content text, a title text and the root ConstraintLayout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind resolves the four children by id in a fixed
 * order and returns a holder only if all are present; otherwise it throws naming the first missing
 * id. The root is exposed both by getRoot() and by timelinessInfoRoot, which hold the same
 * instance.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogTimlinessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton timelinessConfirmButton;

  @NonNull
  public final ImageView timelinessInfoClose;

  @NonNull
  public final TextView timelinessInfoContent;

  @NonNull
  public final ConstraintLayout timelinessInfoRoot;

  @NonNull
  public final TextView title;

  private DialogTimlinessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton timelinessConfirmButton, @NonNull ImageView timelinessInfoClose,
      @NonNull TextView timelinessInfoContent, @NonNull ConstraintLayout timelinessInfoRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.timelinessConfirmButton = timelinessConfirmButton;
    this.timelinessInfoClose = timelinessInfoClose;
    this.timelinessInfoContent = timelinessInfoContent;
    this.timelinessInfoRoot = timelinessInfoRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimlinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimlinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens through addView below, so
    // the root is added at most once. A non-null parent still supplies its layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timliness_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimlinessInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The checks run confirm button, close image, content, then title. If content and title are
    // both missing, the error reports timeliness_info_content.
    missingId: {
      id = R.id.timeliness_confirm_button;
      MaterialButton timelinessConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timelinessConfirmButton == null) {
        break missingId;
      }

      id = R.id.timeliness_info_close;
      ImageView timelinessInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (timelinessInfoClose == null) {
        break missingId;
      }

      id = R.id.timeliness_info_content;
      TextView timelinessInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (timelinessInfoContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no null check and throws
      // ClassCastException if it is not a ConstraintLayout. Because this cast comes before the
      // title lookup, a wrong root type is reported even when title is also absent.
      ConstraintLayout timelinessInfoRoot = (ConstraintLayout) rootView;

      // R.id.title is the last required lookup. A missing title is reported only once every
      // earlier view has been found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and timelinessInfoRoot are the same view, so getRoot() and
      // timelinessInfoRoot return the same ConstraintLayout.
      return new DialogTimlinessInfoBinding((ConstraintLayout) rootView, timelinessConfirmButton,
          timelinessInfoClose, timelinessInfoContent, timelinessInfoRoot, title);
    }
    // getResourceName gives the package:id/entry form, so a missing title yields a message ending
    // in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
