/*
 * Gives typed access to the views of the fragment_end_trip_progress layout: two buttons, two
 * progress bars, an icon, two text views and a toolbar under a ConstraintLayout root. The inflate
 * overloads inflate that layout and pass the result to bind, while bind alone attaches to a view
 * the caller already has. bind checks each required child in turn and throws on the first one it
 * cannot find, so a returned binding never holds a null field. The root view is stored twice: as
 * the private rootView behind getRoot() and as the public endTripProgressContainer.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentEndTripProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelEndButton;

  @NonNull
  public final ProgressBar endScreenLoadingIndicator;

  @NonNull
  public final ConstraintLayout endTripProgressContainer;

  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final TextView mainMessage;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final Toolbar progressToolbar;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final TextView secondaryMessage;

  private FragmentEndTripProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelEndButton,
      @NonNull ProgressBar endScreenLoadingIndicator,
      @NonNull ConstraintLayout endTripProgressContainer, @NonNull MaterialButton gotItButton,
      @NonNull TextView mainMessage, @NonNull ImageView messageIcon,
      @NonNull Toolbar progressToolbar, @NonNull ProgressBar reportProgress,
      @NonNull TextView secondaryMessage) {
    this.rootView = rootView;
    this.cancelEndButton = cancelEndButton;
    this.endScreenLoadingIndicator = endScreenLoadingIndicator;
    this.endTripProgressContainer = endTripProgressContainer;
    this.gotItButton = gotItButton;
    this.mainMessage = mainMessage;
    this.messageIcon = messageIcon;
    this.progressToolbar = progressToolbar;
    this.reportProgress = reportProgress;
    this.secondaryMessage = secondaryMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTripProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the new root is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTripProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_end_trip_progress, parent, false);
    if (attachToParent) {
      // Added only after inflation finishes, so bind runs on a root that may already sit inside
      // parent. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTripProgressBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the block. If both buttons and the
      // loading indicator are absent, only cancel_end_button is named in the error, because the
      // search stops there.
      id = R.id.cancel_end_button;
      MaterialButton cancelEndButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEndButton == null) {
        break missingId;
      }

      id = R.id.end_screen_loading_indicator;
      // findChildViewById is generic, so the type of the variable decides the cast. A view with
      // this ID that is not a ProgressBar raises ClassCastException rather than the missing-view
      // error.
      ProgressBar endScreenLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endScreenLoadingIndicator == null) {
        break missingId;
      }

      ConstraintLayout endTripProgressContainer = (ConstraintLayout) rootView;

      id = R.id.got_it_button;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.main_message;
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.progress_toolbar;
      Toolbar progressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbar == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.secondary_message;
      TextView secondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMessage == null) {
        break missingId;
      }

      return new FragmentEndTripProgressBinding((ConstraintLayout) rootView, cancelEndButton,
          endScreenLoadingIndicator, endTripProgressContainer, gotItButton, mainMessage,
          messageIcon, progressToolbar, reportProgress, secondaryMessage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, such as <package>:id/report_progress, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
