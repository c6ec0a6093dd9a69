/*
 * Binds the dialog_extend_trip_unavailable layout, which has one button and two texts under a root
 * ConstraintLayout. inflate builds the tree without attaching, adds it to the parent only on
 * request, and passes it to bind. bind returns a binding once all three ids resolve, or throws
 * NullPointerException naming the first one that did not.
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

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogExtendTripUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only button bound here; unlike DialogExtendTripBinding, this layout has no cancel icon.
   */
  @NonNull
  public final MaterialButton buttonGotIt;

  @NonNull
  public final TextView extendTripText;

  @NonNull
  public final TextView extendTripTitle;

  private DialogExtendTripUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGotIt, @NonNull TextView extendTripText,
      @NonNull TextView extendTripTitle) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.extendTripText = extendTripText;
    this.extendTripTitle = extendTripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtendTripUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtendTripUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.dialog_extend_trip_unavailable, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtendTripUnavailableBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // The ids here are camel-case, extendTripText and extendTripTitle, while the button uses
      // button_got_it; each lookup must match the id exactly as declared in the layout.
      id = R.id.extendTripText;
      TextView extendTripText = ViewBindings.findChildViewById(rootView, id);
      if (extendTripText == null) {
        break missingId;
      }

      id = R.id.extendTripTitle;
      TextView extendTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendTripTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root other than ConstraintLayout throws
      // ClassCastException after all three lookups succeed.
      return new DialogExtendTripUnavailableBinding((ConstraintLayout) rootView, buttonGotIt,
          extendTripText, extendTripTitle);
    }
    // id was last set by the failing lookup. For example, if only extendTripTitle is missing, the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
