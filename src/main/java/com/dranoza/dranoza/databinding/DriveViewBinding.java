/*
 * Binds the drive_view layout, its largest view tree, into one object of final fields. inflate
 * builds the tree and passes its root to bind. bind looks up twenty-two children in a fixed order,
 * stopping at the first one absent. Three of those children are included cells that are wrapped at
 * once in their own bindings, so their inner views are reached through nested objects. If every
 * lookup succeeds, the root is cast to ConstraintLayout and all results are handed to the private
 * constructor, which is the only way an instance is made.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class DriveViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts it to ConstraintLayout, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View: bind asks findChildViewById for a View here, so any widget class
   * satisfies the lookup.
   */
  @NonNull
  public final View actionButtonsContainerTouchable;

  @NonNull
  public final TextView bookingNotExtendable;

  @NonNull
  public final TextView bookingTime;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references, so one
   * call on it can show or hide the whole booking-time cell together.
   */
  @NonNull
  public final Group bookingTimeCellGroup;

  @NonNull
  public final TextView bookingTimeLabel;

  @NonNull
  public final View bookingTimeTouchable;

  @NonNull
  public final MaterialButton cantFindCarButton;

  @NonNull
  public final ProgressBar cantFindCarProgressBar;

  @NonNull
  public final FrameLayout cantFindCarView;

  /**
   * Holds a nested binding, not the raw view: bind wraps the included element so callers reach its
   * children through this field.
   */
  @NonNull
  public final DriveActionButtonViewBinding driveActionButtonView;

  /**
   * A ComposeView lets Compose UI content be placed inside this View-based layout; bind only finds
   * it and sets no content.
   */
  @NonNull
  public final ComposeView driveBannerView;

  @NonNull
  public final DriveCarInfoCellBinding driveCarInfoCell;

  @NonNull
  public final View driveCarInfoTouchable;

  @NonNull
  public final DriveCarLocationCellBinding driveParkingLocationCell;

  @NonNull
  public final View driveParkingLocationTouchable;

  @NonNull
  public final ImageView extendButtonLoadingIndicator;

  @NonNull
  public final Button extendTripButton;

  @NonNull
  public final FrameLayout extendTripButtonLayout;

  @NonNull
  public final View remainingSeparator;

  @NonNull
  public final View snakbarBottomSpace;

  @NonNull
  public final ImageView swipeIndicator;

  @NonNull
  public final View swipeIndicatorClickable;

  /**
   * Parameter order matches the order in which bind looks the children up. The three cell
   * parameters take binding objects in place of views.
   */
  private DriveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionButtonsContainerTouchable, @NonNull TextView bookingNotExtendable,
      @NonNull TextView bookingTime, @NonNull Group bookingTimeCellGroup,
      @NonNull TextView bookingTimeLabel, @NonNull View bookingTimeTouchable,
      @NonNull MaterialButton cantFindCarButton, @NonNull ProgressBar cantFindCarProgressBar,
      @NonNull FrameLayout cantFindCarView,
      @NonNull DriveActionButtonViewBinding driveActionButtonView,
      @NonNull ComposeView driveBannerView, @NonNull DriveCarInfoCellBinding driveCarInfoCell,
      @NonNull View driveCarInfoTouchable,
      @NonNull DriveCarLocationCellBinding driveParkingLocationCell,
      @NonNull View driveParkingLocationTouchable, @NonNull ImageView extendButtonLoadingIndicator,
      @NonNull Button extendTripButton, @NonNull FrameLayout extendTripButtonLayout,
      @NonNull View remainingSeparator, @NonNull View snakbarBottomSpace,
      @NonNull ImageView swipeIndicator, @NonNull View swipeIndicatorClickable) {
    this.rootView = rootView;
    this.actionButtonsContainerTouchable = actionButtonsContainerTouchable;
    this.bookingNotExtendable = bookingNotExtendable;
    this.bookingTime = bookingTime;
    this.bookingTimeCellGroup = bookingTimeCellGroup;
    this.bookingTimeLabel = bookingTimeLabel;
    this.bookingTimeTouchable = bookingTimeTouchable;
    this.cantFindCarButton = cantFindCarButton;
    this.cantFindCarProgressBar = cantFindCarProgressBar;
    this.cantFindCarView = cantFindCarView;
    this.driveActionButtonView = driveActionButtonView;
    this.driveBannerView = driveBannerView;
    this.driveCarInfoCell = driveCarInfoCell;
    this.driveCarInfoTouchable = driveCarInfoTouchable;
    this.driveParkingLocationCell = driveParkingLocationCell;
    this.driveParkingLocationTouchable = driveParkingLocationTouchable;
    this.extendButtonLoadingIndicator = extendButtonLoadingIndicator;
    this.extendTripButton = extendTripButton;
    this.extendTripButtonLayout = extendTripButtonLayout;
    this.remainingSeparator = remainingSeparator;
    this.snakbarBottomSpace = snakbarBottomSpace;
    this.swipeIndicator = swipeIndicator;
    this.swipeIndicatorClickable = swipeIndicatorClickable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: nothing is attached, and the root's layout_ attributes get no
   * parent to build layout params from.
   */
  @NonNull
  public static DriveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // The attach below is separate, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.drive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the view may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DriveViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // the constructor. On success the return inside the block exits the method, so the code after
    // it runs only after a break.
    missingId: {
      id = R.id.action_buttons_container_touchable;
      View actionButtonsContainerTouchable = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainerTouchable == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, and the lookup must use it exactly as
      // written in R.id.
      id = R.id.bookingNotExtendable;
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

      id = R.id.booking_time_touchable;
      View bookingTimeTouchable = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTouchable == null) {
        break missingId;
      }

      id = R.id.cant_find_car_button;
      MaterialButton cantFindCarButton = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarButton == null) {
        break missingId;
      }

      id = R.id.cant_find_car_progress_bar;
      ProgressBar cantFindCarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarProgressBar == null) {
        break missingId;
      }

      id = R.id.cant_find_car_view;
      FrameLayout cantFindCarView = ViewBindings.findChildViewById(rootView, id);
      if (cantFindCarView == null) {
        break missingId;
      }

      id = R.id.drive_action_button_view;
      View driveActionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (driveActionButtonView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so any failure inside the nested bind happens before the
      // remaining siblings, from drive_banner_view on, are checked.
      DriveActionButtonViewBinding binding_driveActionButtonView = DriveActionButtonViewBinding.bind(driveActionButtonView);

      id = R.id.drive_banner_view;
      // Looked up directly as a ComposeView, so the element with this id must be that class or a
      // subclass for the assignment to hold.
      ComposeView driveBannerView = ViewBindings.findChildViewById(rootView, id);
      if (driveBannerView == null) {
        break missingId;
      }

      id = R.id.drive_car_info_cell;
      View driveCarInfoCell = ViewBindings.findChildViewById(rootView, id);
      if (driveCarInfoCell == null) {
        break missingId;
      }
      // Same pattern as the action button cell: the found view becomes a DriveCarInfoCellBinding
      // before the next lookup runs.
      DriveCarInfoCellBinding binding_driveCarInfoCell = DriveCarInfoCellBinding.bind(driveCarInfoCell);

      id = R.id.drive_car_info_touchable;
      View driveCarInfoTouchable = ViewBindings.findChildViewById(rootView, id);
      if (driveCarInfoTouchable == null) {
        break missingId;
      }

      id = R.id.drive_parking_location_cell;
      View driveParkingLocationCell = ViewBindings.findChildViewById(rootView, id);
      if (driveParkingLocationCell == null) {
        break missingId;
      }
      // The third and last nested binding. Each later child is a plain view or widget stored as
      // found.
      DriveCarLocationCellBinding binding_driveParkingLocationCell = DriveCarLocationCellBinding.bind(driveParkingLocationCell);

      id = R.id.drive_parking_location_touchable;
      View driveParkingLocationTouchable = ViewBindings.findChildViewById(rootView, id);
      if (driveParkingLocationTouchable == null) {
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

      id = R.id.remaining_separator;
      View remainingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (remainingSeparator == null) {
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

      // Every reference passed here is non-null, because each lookup above either succeeded or
      // broke out of the block. The cast to ConstraintLayout is the last check that can fail.
      return new DriveViewBinding((ConstraintLayout) rootView, actionButtonsContainerTouchable,
          bookingNotExtendable, bookingTime, bookingTimeCellGroup, bookingTimeLabel,
          bookingTimeTouchable, cantFindCarButton, cantFindCarProgressBar, cantFindCarView,
          binding_driveActionButtonView, driveBannerView, binding_driveCarInfoCell,
          driveCarInfoTouchable, binding_driveParkingLocationCell, driveParkingLocationTouchable,
          extendButtonLoadingIndicator, extendTripButton, extendTripButtonLayout,
          remainingSeparator, snakbarBottomSpace, swipeIndicator, swipeIndicatorClickable);
    }
    // Worked case: if all children up to extend_trip_button are present but
    // extend_trip_button_layout is absent, id holds R.id.extend_trip_button_layout and the message
    // ends in id/extend_trip_button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
