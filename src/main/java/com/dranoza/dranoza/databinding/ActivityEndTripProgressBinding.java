/*
 * Binds the end-trip progress screen layout to typed fields. inflate loads the layout, and bind
 * looks up its two buttons, loading indicator, icon and two text switchers by id and puts them
 * into one holder. The root ConstraintLayout is exposed both through getRoot and as
 * endTripProgressContainer, and both refer to the same object. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityEndTripProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelEndButton;

  @NonNull
  public final ProgressBar endScreenLoadingIndicator;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout endTripProgressContainer;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextSwitcher mainMessage;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextSwitcher secondaryMessage;

  private ActivityEndTripProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelEndButton, @NonNull ProgressBar endScreenLoadingIndicator,
      @NonNull ConstraintLayout endTripProgressContainer, @NonNull Button gotItButton,
      @NonNull TextSwitcher mainMessage, @NonNull ImageView messageIcon,
      @NonNull TextSwitcher secondaryMessage) {
    this.rootView = rootView;
    this.cancelEndButton = cancelEndButton;
    this.endScreenLoadingIndicator = endScreenLoadingIndicator;
    this.endTripProgressContainer = endTripProgressContainer;
    this.gotItButton = gotItButton;
    this.mainMessage = mainMessage;
    this.messageIcon = messageIcon;
    this.secondaryMessage = secondaryMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndTripProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndTripProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_end_trip_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndTripProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null result from any lookup breaks here to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = com.zc.android.R.id.cancel_end_button;
      Button cancelEndButton = rootView.findViewById(id);
      if (cancelEndButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.end_screen_loading_indicator;
      ProgressBar endScreenLoadingIndicator = rootView.findViewById(id);
      if (endScreenLoadingIndicator == null) {
        break missingId;
      }

      // No lookup or null check: the root is used directly, so this step cannot fail for a missing
      // view and leaves id unchanged. It throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout endTripProgressContainer = (ConstraintLayout) rootView;

      id = com.zc.android.R.id.got_it_button;
      Button gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      // The lookup checks only that the view is present. The declared type must match the view in
      // the layout, or the assignment throws ClassCastException.
      id = com.zc.android.R.id.main_message;
      TextSwitcher mainMessage = rootView.findViewById(id);
      if (mainMessage == null) {
        break missingId;
      }

      id = com.zc.android.R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.secondary_message;
      TextSwitcher secondaryMessage = rootView.findViewById(id);
      if (secondaryMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root passed here and
      // endTripProgressContainer are the same reference.
      return new ActivityEndTripProgressBinding((ConstraintLayout) rootView, cancelEndButton,
          endScreenLoadingIndicator, endTripProgressContainer, gotItButton, mainMessage,
          messageIcon, secondaryMessage);
    }
    // For example, a missing secondary_message yields a message ending in id/secondary_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
