/*
 * Binds the dialog_extend_trip layout to typed fields. It holds a cancel icon, two buttons, a
 * RecyclerView list, title and body texts and a ComposeView banner slot, and the root
 * ConstraintLayout is also exposed as extendTripContainer. inflate builds the tree unattached,
 * attaches it only when asked, and calls bind. bind resolves the children in a fixed order and
 * stops at the first missing one, reporting its resource name in a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DialogExtendTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final MaterialButton confirmAndPayButton;

  /**
   * Only the list view is bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView extendList;

  /**
   * Same view as rootView; bind assigns the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout extendTripContainer;

  @NonNull
  public final TextView extendTripText;

  @NonNull
  public final TextView extendTripTitle;

  @NonNull
  public final MaterialButton fullAvailabilityButton;

  /**
   * A ComposeView child, so this slot of the otherwise view-based dialog hosts Compose content.
   */
  @NonNull
  public final ComposeView rewardBannerContainer;

  private DialogExtendTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelView, @NonNull MaterialButton confirmAndPayButton,
      @NonNull RecyclerView extendList, @NonNull ConstraintLayout extendTripContainer,
      @NonNull TextView extendTripText, @NonNull TextView extendTripTitle,
      @NonNull MaterialButton fullAvailabilityButton, @NonNull ComposeView rewardBannerContainer) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmAndPayButton = confirmAndPayButton;
    this.extendList = extendList;
    this.extendTripContainer = extendTripContainer;
    this.extendTripText = extendTripText;
    this.extendTripTitle = extendTripTitle;
    this.fullAvailabilityButton = fullAvailabilityButton;
    this.rewardBannerContainer = rewardBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtendTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtendTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the layout root is returned and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_extend_trip, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtendTripBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_view;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm_and_pay_button;
      MaterialButton confirmAndPayButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAndPayButton == null) {
        break missingId;
      }

      id = R.id.extend_list;
      // As with every lookup, a view with this id but a different class throws ClassCastException
      // on this assignment instead of taking the missing-id path.
      RecyclerView extendList = ViewBindings.findChildViewById(rootView, id);
      if (extendList == null) {
        break missingId;
      }

      // The root is taken as the container between the list and text lookups. This cast sets no
      // id, so it cannot break to the error path.
      ConstraintLayout extendTripContainer = (ConstraintLayout) rootView;

      id = R.id.extend_trip_text;
      TextView extendTripText = ViewBindings.findChildViewById(rootView, id);
      if (extendTripText == null) {
        break missingId;
      }

      // Uses R.id.extendTripTitle, the same id DialogExtendTripUnavailableBinding uses for its
      // title, while the body text above uses R.id.extend_trip_text.
      id = R.id.extendTripTitle;
      TextView extendTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendTripTitle == null) {
        break missingId;
      }

      id = R.id.full_availability_button;
      MaterialButton fullAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (fullAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.reward_banner_container;
      ComposeView rewardBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardBannerContainer == null) {
        break missingId;
      }

      return new DialogExtendTripBinding((ConstraintLayout) rootView, cancelView,
          confirmAndPayButton, extendList, extendTripContainer, extendTripText, extendTripTitle,
          fullAvailabilityButton, rewardBannerContainer);
    }
    // id holds whichever lookup failed first. For example, with extend_list and
    // reward_banner_container both missing, the message names extend_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
