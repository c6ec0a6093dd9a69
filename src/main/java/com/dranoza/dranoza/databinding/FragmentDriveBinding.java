/*
 * Wires the drive screen's view tree to typed fields. inflate loads R.layout.fragment_drive,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required
 * descendant by id and passes every included sub-view to its own binding class's bind. It either
 * returns a fully populated instance through the private constructor or throws, naming the first
 * missing id, so no instance exists with an absent view. Instances hold nothing but these
 * references, and the root is both returned by getRoot and stored again as driveFragmentLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.dranoza.R;

public final class FragmentDriveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the very same object here and to
   * driveFragmentLayout, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bleChevron;

  @NonNull
  public final ConstraintLayout bleDebug;

  @NonNull
  public final ImageView bleLogo;

  /**
   * Nested binding built from the plain view found under R.id.ble_operation; that view's own
   * children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final BleOperationBinding bleOperation;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout driveFragmentLayout;

  @NonNull
  public final FrameLayout driveLayout;

  @NonNull
  public final FrameLayout driveMap;

  @NonNull
  public final DrivePickUpViewBinding drivePickUpView;

  @NonNull
  public final DriveViewBinding driveView;

  @NonNull
  public final CoordinatorLayout driveViewCoordinatorLayout;

  /**
   * This and the next two fields share one binding type, but each is bound from the view under its
   * own id, so they wrap three different container views.
   */
  @NonNull
  public final DriveEvChargingLayoutBinding evChargingDriveContainer;

  @NonNull
  public final DriveEvChargingLayoutBinding evChargingDrivePickUpContainer;

  @NonNull
  public final DriveEvChargingLayoutBinding evChargingNewDriveContainer;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final ImageButton locateMeButton;

  @NonNull
  public final FrameLayout newDriveLayout;

  @NonNull
  public final NewDriveViewBinding newDriveView;

  @NonNull
  public final FrameLayout pickUpLayout;

  @NonNull
  public final ToolbarDriveBinding toolbar;

  @NonNull
  public final RelativeLayout vehicleDirectionButton;

  @NonNull
  public final ImageView vehicleDirectionImageview;

  /**
   * Private so that only bind, after all of its lookups have succeeded, can create an instance; it
   * stores the references with no further checks.
   */
  private FragmentDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bleChevron,
      @NonNull ConstraintLayout bleDebug, @NonNull ImageView bleLogo,
      @NonNull BleOperationBinding bleOperation, @NonNull FrameLayout bottomSheetContainer,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout driveFragmentLayout,
      @NonNull FrameLayout driveLayout, @NonNull FrameLayout driveMap,
      @NonNull DrivePickUpViewBinding drivePickUpView, @NonNull DriveViewBinding driveView,
      @NonNull CoordinatorLayout driveViewCoordinatorLayout,
      @NonNull DriveEvChargingLayoutBinding evChargingDriveContainer,
      @NonNull DriveEvChargingLayoutBinding evChargingDrivePickUpContainer,
      @NonNull DriveEvChargingLayoutBinding evChargingNewDriveContainer,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull ImageButton locateMeButton,
      @NonNull FrameLayout newDriveLayout, @NonNull NewDriveViewBinding newDriveView,
      @NonNull FrameLayout pickUpLayout, @NonNull ToolbarDriveBinding toolbar,
      @NonNull RelativeLayout vehicleDirectionButton,
      @NonNull ImageView vehicleDirectionImageview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bleChevron = bleChevron;
    this.bleDebug = bleDebug;
    this.bleLogo = bleLogo;
    this.bleOperation = bleOperation;
    this.bottomSheetContainer = bottomSheetContainer;
    this.composeView = composeView;
    this.driveFragmentLayout = driveFragmentLayout;
    this.driveLayout = driveLayout;
    this.driveMap = driveMap;
    this.drivePickUpView = drivePickUpView;
    this.driveView = driveView;
    this.driveViewCoordinatorLayout = driveViewCoordinatorLayout;
    this.evChargingDriveContainer = evChargingDriveContainer;
    this.evChargingDrivePickUpContainer = evChargingDrivePickUpContainer;
    this.evChargingNewDriveContainer = evChargingNewDriveContainer;
    this.loadingIndicator = loadingIndicator;
    this.locateMeButton = locateMeButton;
    this.newDriveLayout = newDriveLayout;
    this.newDriveView = newDriveView;
    this.pickUpLayout = pickUpLayout;
    this.toolbar = toolbar;
    this.vehicleDirectionButton = vehicleDirectionButton;
    this.vehicleDirectionImageview = vehicleDirectionImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters generated
   * from a container.
   */
  @NonNull
  public static FragmentDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root gets layout parameters that suit
    // it. Attaching is done separately below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflate throws the same missing-view exception that bind
    // does.
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one. Example: if appBarLayout,
   * ble_chevron and ble_debug are found but ble_logo is not, id still holds R.id.ble_logo when the
   * block is left, and the exception names it even if later views are missing too.
   */
  @NonNull
  public static FragmentDriveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView and returns null
      // when rootView is not a ViewGroup; in that case this first lookup already fails, and the
      // error names R.id.appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ble_chevron;
      ImageView bleChevron = ViewBindings.findChildViewById(rootView, id);
      if (bleChevron == null) {
        break missingId;
      }

      id = R.id.ble_debug;
      ConstraintLayout bleDebug = ViewBindings.findChildViewById(rootView, id);
      if (bleDebug == null) {
        break missingId;
      }

      id = R.id.ble_logo;
      ImageView bleLogo = ViewBindings.findChildViewById(rootView, id);
      if (bleLogo == null) {
        break missingId;
      }

      id = R.id.ble_operation;
      // Found as a plain View, not a typed widget, because the typed access to its contents comes
      // from the nested binding created just below.
      View bleOperation = ViewBindings.findChildViewById(rootView, id);
      if (bleOperation == null) {
        break missingId;
      }
      BleOperationBinding bleOperationBinding = BleOperationBinding.bind(bleOperation);

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than by lookup, since findChildViewById never
      // returns rootView. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout driveFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.drive_layout;
      FrameLayout driveLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveLayout == null) {
        break missingId;
      }

      id = R.id.drive_map;
      FrameLayout driveMap = ViewBindings.findChildViewById(rootView, id);
      if (driveMap == null) {
        break missingId;
      }

      id = R.id.drive_pick_up_view;
      View drivePickUpView = ViewBindings.findChildViewById(rootView, id);
      if (drivePickUpView == null) {
        break missingId;
      }
      DrivePickUpViewBinding drivePickUpViewBinding = DrivePickUpViewBinding.bind(drivePickUpView);

      id = R.id.drive_view;
      View driveView = ViewBindings.findChildViewById(rootView, id);
      if (driveView == null) {
        break missingId;
      }
      DriveViewBinding driveViewBinding = DriveViewBinding.bind(driveView);

      id = R.id.drive_view_coordinator_layout;
      CoordinatorLayout driveViewCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveViewCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ev_charging_drive_container;
      View evChargingDriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (evChargingDriveContainer == null) {
        break missingId;
      }
      // Each of the three charging containers gets its own bind call, so the three fields end up
      // wrapping distinct views.
      DriveEvChargingLayoutBinding evChargingDriveContainerBinding = DriveEvChargingLayoutBinding.bind(evChargingDriveContainer);

      id = R.id.ev_charging_drive_pick_up_container;
      View evChargingDrivePickUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (evChargingDrivePickUpContainer == null) {
        break missingId;
      }
      DriveEvChargingLayoutBinding evChargingDrivePickUpContainerBinding = DriveEvChargingLayoutBinding.bind(evChargingDrivePickUpContainer);

      id = R.id.ev_charging_new_drive_container;
      View evChargingNewDriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (evChargingNewDriveContainer == null) {
        break missingId;
      }
      DriveEvChargingLayoutBinding evChargingNewDriveContainerBinding = DriveEvChargingLayoutBinding.bind(evChargingNewDriveContainer);

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding loadingIndicatorBinding = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.locate_me_button;
      ImageButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.new_drive_layout;
      FrameLayout newDriveLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDriveLayout == null) {
        break missingId;
      }

      id = R.id.new_drive_view;
      View newDriveView = ViewBindings.findChildViewById(rootView, id);
      if (newDriveView == null) {
        break missingId;
      }
      NewDriveViewBinding newDriveViewBinding = NewDriveViewBinding.bind(newDriveView);

      id = R.id.pick_up_layout;
      FrameLayout pickUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDriveBinding toolbarBinding = ToolbarDriveBinding.bind(toolbar);

      id = R.id.vehicle_direction_button;
      RelativeLayout vehicleDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDirectionButton == null) {
        break missingId;
      }

      id = R.id.vehicle_direction_imageview;
      ImageView vehicleDirectionImageview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDirectionImageview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, because several neighbouring parameters share a type, such as the
      // FrameLayouts and the three charging bindings, and swapping them would still compile.
      return new FragmentDriveBinding((ConstraintLayout) rootView, appBarLayout, bleChevron,
          bleDebug, bleLogo, bleOperationBinding, bottomSheetContainer, composeView,
          driveFragmentLayout, driveLayout, driveMap, drivePickUpViewBinding, driveViewBinding,
          driveViewCoordinatorLayout, evChargingDriveContainerBinding,
          evChargingDrivePickUpContainerBinding, evChargingNewDriveContainerBinding,
          loadingIndicatorBinding, locateMeButton, newDriveLayout, newDriveViewBinding, pickUpLayout,
          toolbarBinding, vehicleDirectionButton, vehicleDirectionImageview);
    }
    // getResourceName returns the id in package:type/entry form, so the message carries the full
    // resource name; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
