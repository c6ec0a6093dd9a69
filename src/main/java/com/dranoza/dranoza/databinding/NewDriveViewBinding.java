/*
 * Binds the new_drive_view ConstraintLayout root to its booking time texts, extend trip controls,
 * banner ComposeView, several touch-target and spacer views, and two nested bindings. bind does
 * eighteen lookups by id in a fixed order. For the car info cell and the action button row, it
 * takes the found view and passes it to DriveCarInfoCellBinding.bind and
 * NewDriveActionButtonViewBinding.bind. The finished binding therefore exposes those sub-bindings
 * rather than plain views. inflate builds the layout and then calls bind. A view missing at this
 * level aborts construction with a NullPointerException that names it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class NewDriveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionButtonsContainerTouchable;

  @NonNull
  public final TextView bookingNotExtendable;

  @NonNull
  public final TextView bookingTime;

  /**
   * A ConstraintLayout Group, so changing its visibility acts on the views it references in the
   * layout rather than on a view of its own.
   */
  @NonNull
  public final Group bookingTimeCellGroup;

  @NonNull
  public final TextView bookingTimeLabel;

  /**
   * A ComposeView hosts Compose UI inside this View hierarchy; the binding only holds the
   * container.
   */
  @NonNull
  public final ComposeView driveBannerView;

  /**
   * A nested binding, not a View; its root is the view found under drive_car_info_cell.
   */
  @NonNull
  public final DriveCarInfoCellBinding driveCarInfoCell;

  @NonNull
  public final View driveCarInfoTouchable;

  @NonNull
  public final ImageView extendButtonLoadingIndicator;

  @NonNull
  public final Button extendTripButton;

  @NonNull
  public final FrameLayout extendTripButtonLayout;

  /**
   * A nested binding over the included action button row; its getRoot and
   * driveActionButtonsContainer both return the view found under new_drive_action_button_view.
   */
  @NonNull
  public final NewDriveActionButtonViewBinding newDriveActionButtonView;

  @NonNull
  public final View remainingSeparator;

  @NonNull
  public final LinearLayout reviewTimeLeftContainer;

  @NonNull
  public final TextView reviewTimeLeftLabel;

  @NonNull
  public final View snakbarBottomSpace;

  @NonNull
  public final ImageView swipeIndicator;

  @NonNull
  public final View swipeIndicatorClickable;

  /**
   * Private; instances come only from bind, after every lookup and both nested binds have
   * succeeded.
   */
  private NewDriveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionButtonsContainerTouchable, @NonNull TextView bookingNotExtendable,
      @NonNull TextView bookingTime, @NonNull Group bookingTimeCellGroup,
      @NonNull TextView bookingTimeLabel, @NonNull ComposeView driveBannerView,
      @NonNull DriveCarInfoCellBinding driveCarInfoCell, @NonNull View driveCarInfoTouchable,
      @NonNull ImageView extendButtonLoadingIndicator, @NonNull Button extendTripButton,
      @NonNull FrameLayout extendTripButtonLayout,
      @NonNull NewDriveActionButtonViewBinding newDriveActionButtonView,
      @NonNull View remainingSeparator, @NonNull LinearLayout reviewTimeLeftContainer,
      @NonNull TextView reviewTimeLeftLabel, @NonNull View snakbarBottomSpace,
      @NonNull ImageView swipeIndicator, @NonNull View swipeIndicatorClickable) {
    this.rootView = rootView;
    this.actionButtonsContainerTouchable = actionButtonsContainerTouchable;
    this.bookingNotExtendable = bookingNotExtendable;
    this.bookingTime = bookingTime;
    this.bookingTimeCellGroup = bookingTimeCellGroup;
    this.bookingTimeLabel = bookingTimeLabel;
    this.driveBannerView = driveBannerView;
    this.driveCarInfoCell = driveCarInfoCell;
    this.driveCarInfoTouchable = driveCarInfoTouchable;
    this.extendButtonLoadingIndicator = extendButtonLoadingIndicator;
    this.extendTripButton = extendTripButton;
    this.extendTripButtonLayout = extendTripButtonLayout;
    this.newDriveActionButtonView = newDriveActionButtonView;
    this.remainingSeparator = remainingSeparator;
    this.reviewTimeLeftContainer = reviewTimeLeftContainer;
    this.reviewTimeLeftLabel = reviewTimeLeftLabel;
    this.snakbarBottomSpace = snakbarBottomSpace;
    this.swipeIndicator = swipeIndicator;
    this.swipeIndicatorClickable = swipeIndicatorClickable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDriveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDriveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root's layout attributes, but attachToRoot stays
    // false so attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.new_drive_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDriveViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before each search and left unchanged on break, so the code after the block always
    // names the last id tried. For example, if everything up to booking_time_label exists but
    // drive_banner_view does not, the sixth check breaks and the message reports
    // drive_banner_view.
    missingId: {
      id = R.id.action_buttons_container_touchable;
      View actionButtonsContainerTouchable = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainerTouchable == null) {
        break missingId;
      }

      id = R.id.booking_not_extendable;
      TextView bookingNotExtendable = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotExtendable == null) {
        break missingId;
      }

      id = R.id.booking_time;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.booking_time_cell_group;
      Group bookingTimeCellGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeCellGroup == null) {
        break missingId;
      }

      id = R.id.booking_time_label;
      TextView bookingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeLabel == null) {
        break missingId;
      }

      id = R.id.drive_banner_view;
      ComposeView driveBannerView = ViewBindings.findChildViewById(rootView, id);
      if (driveBannerView == null) {
        break missingId;
      }

      id = R.id.drive_car_info_cell;
      // Fetched as a plain View because it is wrapped by its own binding on the next step.
      View driveCarInfoCell = ViewBindings.findChildViewById(rootView, id);
      if (driveCarInfoCell == null) {
        break missingId;
      }
      // The included layout's own child lookups are handed to DriveCarInfoCellBinding. Any
      // exception from that bind propagates out of this method, before this method's own message
      // is built.
      DriveCarInfoCellBinding binding_driveCarInfoCell = DriveCarInfoCellBinding.bind(driveCarInfoCell);

      id = R.id.drive_car_info_touchable;
      View driveCarInfoTouchable = ViewBindings.findChildViewById(rootView, id);
      if (driveCarInfoTouchable == null) {
        break missingId;
      }

      id = R.id.extend_button_loading_indicator;
      ImageView extendButtonLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (extendButtonLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.extend_trip_button;
      Button extendTripButton = ViewBindings.findChildViewById(rootView, id);
      if (extendTripButton == null) {
        break missingId;
      }

      id = R.id.extend_trip_button_layout;
      FrameLayout extendTripButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (extendTripButtonLayout == null) {
        break missingId;
      }

      id = R.id.new_drive_action_button_view;
      // Found as a plain View and then wrapped by NewDriveActionButtonViewBinding.bind below.
      View newDriveActionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (newDriveActionButtonView == null) {
        break missingId;
      }
      // That bind casts this view to LinearLayout and throws its own NullPointerException for a
      // missing child. An error raised here can therefore name an id from the row layout, not one
      // from new_drive_view.
      NewDriveActionButtonViewBinding binding_newDriveActionButtonView = NewDriveActionButtonViewBinding.bind(newDriveActionButtonView);

      id = R.id.remaining_separator;
      View remainingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (remainingSeparator == null) {
        break missingId;
      }

      id = R.id.review_time_left_container;
      LinearLayout reviewTimeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftContainer == null) {
        break missingId;
      }

      id = R.id.review_time_left_label;
      TextView reviewTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLeftLabel == null) {
        break missingId;
      }

      id = R.id.snakbar_bottom_space;
      View snakbarBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (snakbarBottomSpace == null) {
        break missingId;
      }

      id = R.id.swipe_indicator;
      ImageView swipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_indicator_clickable;
      View swipeIndicatorClickable = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorClickable == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups and both nested binds succeed. The cast needs the
      // bound view to be a ConstraintLayout.
      return new NewDriveViewBinding((ConstraintLayout) rootView, actionButtonsContainerTouchable,
          bookingNotExtendable, bookingTime, bookingTimeCellGroup, bookingTimeLabel, driveBannerView,
          binding_driveCarInfoCell, driveCarInfoTouchable, extendButtonLoadingIndicator,
          extendTripButton, extendTripButtonLayout, binding_newDriveActionButtonView,
          remainingSeparator, reviewTimeLeftContainer, reviewTimeLeftLabel, snakbarBottomSpace,
          swipeIndicator, swipeIndicatorClickable);
    }
    // Converts the int id left by the failed step into its resource name, so the error identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
