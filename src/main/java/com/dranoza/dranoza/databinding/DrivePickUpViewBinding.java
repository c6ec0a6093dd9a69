/*
 * Holds direct references to the views of the drive_pick_up_view layout so callers avoid repeated
 * lookups. Either inflate method builds the view tree and passes its root to bind. bind resolves
 * twelve child ids under that root, wraps three of them in their own nested bindings and returns a
 * holder whose fields are all final. bind can also be called on its own, on a view tree that was
 * inflated elsewhere.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DrivePickUpViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only by getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockTimer;

  @NonNull
  public final TextView extendHoldText;

  /**
   * A nested binding rather than a plain view: the included cell is wrapped at bind time, so its
   * own children are reached through this object.
   */
  @NonNull
  public final DriveCarLocationCellBinding flexParkingLocationCell;

  @NonNull
  public final ImageView flexSwipeIndicator;

  @NonNull
  public final View flexSwipeIndicatorClickable;

  @NonNull
  public final DriveCarInfoCellBinding flexTripCarInfoCell;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group holdExpireTimeGroup;

  @NonNull
  public final TextView holdExpiresText;

  @NonNull
  public final View holdTimeView;

  @NonNull
  public final PickupActionButtonViewBinding pickupActionButtonCell;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View snakbarBottomSpaceFlex;

  private DrivePickUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clockTimer,
      @NonNull TextView extendHoldText, @NonNull DriveCarLocationCellBinding flexParkingLocationCell,
      @NonNull ImageView flexSwipeIndicator, @NonNull View flexSwipeIndicatorClickable,
      @NonNull DriveCarInfoCellBinding flexTripCarInfoCell, @NonNull Group holdExpireTimeGroup,
      @NonNull TextView holdExpiresText, @NonNull View holdTimeView,
      @NonNull PickupActionButtonViewBinding pickupActionButtonCell, @NonNull ImageView rightArrow,
      @NonNull View snakbarBottomSpaceFlex) {
    this.rootView = rootView;
    this.clockTimer = clockTimer;
    this.extendHoldText = extendHoldText;
    this.flexParkingLocationCell = flexParkingLocationCell;
    this.flexSwipeIndicator = flexSwipeIndicator;
    this.flexSwipeIndicatorClickable = flexSwipeIndicatorClickable;
    this.flexTripCarInfoCell = flexTripCarInfoCell;
    this.holdExpireTimeGroup = holdExpireTimeGroup;
    this.holdExpiresText = holdExpiresText;
    this.holdTimeView = holdTimeView;
    this.pickupActionButtonCell = pickupActionButtonCell;
    this.rightArrow = rightArrow;
    this.snakbarBottomSpaceFlex = snakbarBottomSpaceFlex;
  }

  /**
   * Returns ConstraintLayout, which is narrower than the View the interface declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes get no parent to build
   * layout params from, and the view stays detached.
   */
  @NonNull
  public static DrivePickUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivePickUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type without adding the view. The add happens below only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.drive_pick_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same view that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DrivePickUpViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The success path returns from inside this labeled block. Code after the block therefore runs
    // only after a break, with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.clock_timer;
      ImageView clockTimer = ViewBindings.findChildViewById(rootView, id);
      if (clockTimer == null) {
        break missingId;
      }

      id = R.id.extend_hold_text;
      TextView extendHoldText = ViewBindings.findChildViewById(rootView, id);
      if (extendHoldText == null) {
        break missingId;
      }

      id = R.id.flex_parking_location_cell;
      View flexParkingLocationCell = ViewBindings.findChildViewById(rootView, id);
      if (flexParkingLocationCell == null) {
        break missingId;
      }
      // The cell is wrapped as soon as it is found, so any failure inside the nested bind surfaces
      // before the remaining sibling ids are checked.
      DriveCarLocationCellBinding binding_flexParkingLocationCell = DriveCarLocationCellBinding.bind(flexParkingLocationCell);

      id = R.id.flex_swipe_indicator;
      ImageView flexSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flexSwipeIndicator == null) {
        break missingId;
      }

      id = R.id.flex_swipe_indicator_clickable;
      View flexSwipeIndicatorClickable = ViewBindings.findChildViewById(rootView, id);
      if (flexSwipeIndicatorClickable == null) {
        break missingId;
      }

      id = R.id.flex_trip_car_info_cell;
      View flexTripCarInfoCell = ViewBindings.findChildViewById(rootView, id);
      if (flexTripCarInfoCell == null) {
        break missingId;
      }
      DriveCarInfoCellBinding binding_flexTripCarInfoCell = DriveCarInfoCellBinding.bind(flexTripCarInfoCell);

      id = R.id.hold_expire_time_group;
      Group holdExpireTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (holdExpireTimeGroup == null) {
        break missingId;
      }

      id = R.id.hold_expires_text;
      TextView holdExpiresText = ViewBindings.findChildViewById(rootView, id);
      if (holdExpiresText == null) {
        break missingId;
      }

      id = R.id.hold_time_view;
      View holdTimeView = ViewBindings.findChildViewById(rootView, id);
      if (holdTimeView == null) {
        break missingId;
      }

      id = R.id.pickup_action_button_cell;
      View pickupActionButtonCell = ViewBindings.findChildViewById(rootView, id);
      if (pickupActionButtonCell == null) {
        break missingId;
      }
      PickupActionButtonViewBinding binding_pickupActionButtonCell = PickupActionButtonViewBinding.bind(pickupActionButtonCell);

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.snakbar_bottom_space_flex;
      View snakbarBottomSpaceFlex = ViewBindings.findChildViewById(rootView, id);
      if (snakbarBottomSpaceFlex == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list. The three cells are passed
      // as their binding objects, not as the raw views found above.
      return new DrivePickUpViewBinding((ConstraintLayout) rootView, clockTimer, extendHoldText,
          binding_flexParkingLocationCell, flexSwipeIndicator, flexSwipeIndicatorClickable,
          binding_flexTripCarInfoCell, holdExpireTimeGroup, holdExpiresText, holdTimeView,
          binding_pickupActionButtonCell, rightArrow, snakbarBottomSpaceFlex);
    }
    // getResourceName turns the int id into a readable name for the message. For example, if
    // clock_timer is found but extend_hold_text is not, id still holds R.id.extend_hold_text and
    // the message ends in id/extend_hold_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
