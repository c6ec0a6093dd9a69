/*
 * Holds direct references to the views of the damage_car_hub_view layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind,
 * or bind is called on a root that is already inflated. bind resolves each required child id in a
 * fixed order and only then calls the private constructor, so every public field of a returned
 * binding is non-null. The root must be a CoordinatorLayout, and any absent id stops binding with
 * a NullPointerException that names that id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DamageCarHubViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot. bind casts its argument to
   * CoordinatorLayout, so a root of any other type fails there with a ClassCastException and never
   * reaches this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final TextView backImageCount;

  @NonNull
  public final AppCompatImageView carEllipseImage;

  /**
   * This field, carImage and the other *ImageCountView fields are all looked up as LinearLayout,
   * so the layout must place a LinearLayout or a subclass of it at each of those seven ids.
   */
  @NonNull
  public final LinearLayout carFrontDriverImageCountView;

  @NonNull
  public final LinearLayout carFrontImageCountView;

  @NonNull
  public final LinearLayout carFrontPassengerImageCountView;

  @NonNull
  public final LinearLayout carImage;

  @NonNull
  public final LinearLayout carRearDriverImageCountView;

  @NonNull
  public final LinearLayout carRearImageCountView;

  @NonNull
  public final LinearLayout carRearPassengerImageCountView;

  @NonNull
  public final TextView frontImageCount;

  @NonNull
  public final TextView frontLeft;

  @NonNull
  public final TextView frontRight;

  @NonNull
  public final TextView rearLeft;

  @NonNull
  public final TextView rearRight;

  @NonNull
  public final ConstraintLayout reportDirtyView;

  /**
   * The six selected_car_* image views are looked up as AppCompatImageView. bind checks them in
   * this order: front driver, front, front passenger, rear driver, rear, rear passenger. Only the
   * first one absent from the layout is reported.
   */
  @NonNull
  public final AppCompatImageView selectedCarFrontDriverImageView;

  @NonNull
  public final AppCompatImageView selectedCarFrontImageView;

  @NonNull
  public final AppCompatImageView selectedCarFrontPassengerImageView;

  @NonNull
  public final AppCompatImageView selectedCarRearDriverImageView;

  @NonNull
  public final AppCompatImageView selectedCarRearImageView;

  @NonNull
  public final AppCompatImageView selectedCarRearPassengerImageView;

  /**
   * The view_* fields are typed as plain View, so bind accepts any view class at those ids and
   * checks only that they are present.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFront;

  @NonNull
  public final View viewRearLeft;

  @NonNull
  public final View viewRearRight;

  @NonNull
  public final View viewTopLeft;

  @NonNull
  public final View viewTopRight;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor does no checking of its own and only stores the references.
   */
  private DamageCarHubViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView backImageCount, @NonNull AppCompatImageView carEllipseImage,
      @NonNull LinearLayout carFrontDriverImageCountView,
      @NonNull LinearLayout carFrontImageCountView,
      @NonNull LinearLayout carFrontPassengerImageCountView, @NonNull LinearLayout carImage,
      @NonNull LinearLayout carRearDriverImageCountView,
      @NonNull LinearLayout carRearImageCountView,
      @NonNull LinearLayout carRearPassengerImageCountView, @NonNull TextView frontImageCount,
      @NonNull TextView frontLeft, @NonNull TextView frontRight, @NonNull TextView rearLeft,
      @NonNull TextView rearRight, @NonNull ConstraintLayout reportDirtyView,
      @NonNull AppCompatImageView selectedCarFrontDriverImageView,
      @NonNull AppCompatImageView selectedCarFrontImageView,
      @NonNull AppCompatImageView selectedCarFrontPassengerImageView,
      @NonNull AppCompatImageView selectedCarRearDriverImageView,
      @NonNull AppCompatImageView selectedCarRearImageView,
      @NonNull AppCompatImageView selectedCarRearPassengerImageView, @NonNull View viewBottom,
      @NonNull View viewFront, @NonNull View viewRearLeft, @NonNull View viewRearRight,
      @NonNull View viewTopLeft, @NonNull View viewTopRight) {
    this.rootView = rootView;
    this.backImageCount = backImageCount;
    this.carEllipseImage = carEllipseImage;
    this.carFrontDriverImageCountView = carFrontDriverImageCountView;
    this.carFrontImageCountView = carFrontImageCountView;
    this.carFrontPassengerImageCountView = carFrontPassengerImageCountView;
    this.carImage = carImage;
    this.carRearDriverImageCountView = carRearDriverImageCountView;
    this.carRearImageCountView = carRearImageCountView;
    this.carRearPassengerImageCountView = carRearPassengerImageCountView;
    this.frontImageCount = frontImageCount;
    this.frontLeft = frontLeft;
    this.frontRight = frontRight;
    this.rearLeft = rearLeft;
    this.rearRight = rearRight;
    this.reportDirtyView = reportDirtyView;
    this.selectedCarFrontDriverImageView = selectedCarFrontDriverImageView;
    this.selectedCarFrontImageView = selectedCarFrontImageView;
    this.selectedCarFrontPassengerImageView = selectedCarFrontPassengerImageView;
    this.selectedCarRearDriverImageView = selectedCarRearDriverImageView;
    this.selectedCarRearImageView = selectedCarRearImageView;
    this.selectedCarRearPassengerImageView = selectedCarRearPassengerImageView;
    this.viewBottom = viewBottom;
    this.viewFront = viewFront;
    this.viewRearLeft = viewRearLeft;
    this.viewRearRight = viewRearRight;
    this.viewTopLeft = viewTopLeft;
    this.viewTopRight = viewTopRight;
  }

  /**
   * Returns the root stored by the constructor, the same object that was given to bind. The
   * CoordinatorLayout return type narrows the View that the ViewBinding interface declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static DamageCarHubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static DamageCarHubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the root get layout parameters generated by parent.
    View root = inflater.inflate(R.layout.damage_car_hub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageCarHubViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed. The block can only be left by a break, because its last statement
    // returns.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are absent
      // only the earliest in this sequence is reported. For example, if back_image_count is
      // present but car_ellipse_image is not, id ends as R.id.car_ellipse_image and the remaining
      // 25 lookups are skipped.
      id = R.id.back_image_count;
      // The result type of findChildViewById is inferred from this variable, so a view of a
      // different class at this id throws a ClassCastException here rather than yielding null.
      TextView backImageCount = ViewBindings.findChildViewById(rootView, id);
      if (backImageCount == null) {
        break missingId;
      }

      id = R.id.car_ellipse_image;
      AppCompatImageView carEllipseImage = ViewBindings.findChildViewById(rootView, id);
      if (carEllipseImage == null) {
        break missingId;
      }

      id = R.id.car_front_driver_image_count_view;
      LinearLayout carFrontDriverImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carFrontDriverImageCountView == null) {
        break missingId;
      }

      id = R.id.car_front_image_count_view;
      LinearLayout carFrontImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carFrontImageCountView == null) {
        break missingId;
      }

      id = R.id.car_front_passenger_image_count_view;
      LinearLayout carFrontPassengerImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carFrontPassengerImageCountView == null) {
        break missingId;
      }

      id = R.id.car_image;
      LinearLayout carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_rear_driver_image_count_view;
      LinearLayout carRearDriverImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carRearDriverImageCountView == null) {
        break missingId;
      }

      id = R.id.car_rear_image_count_view;
      LinearLayout carRearImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carRearImageCountView == null) {
        break missingId;
      }

      id = R.id.car_rear_passenger_image_count_view;
      LinearLayout carRearPassengerImageCountView = ViewBindings.findChildViewById(rootView, id);
      if (carRearPassengerImageCountView == null) {
        break missingId;
      }

      id = R.id.front_image_count;
      TextView frontImageCount = ViewBindings.findChildViewById(rootView, id);
      if (frontImageCount == null) {
        break missingId;
      }

      id = R.id.front_left;
      TextView frontLeft = ViewBindings.findChildViewById(rootView, id);
      if (frontLeft == null) {
        break missingId;
      }

      id = R.id.front_right;
      TextView frontRight = ViewBindings.findChildViewById(rootView, id);
      if (frontRight == null) {
        break missingId;
      }

      id = R.id.rear_left;
      TextView rearLeft = ViewBindings.findChildViewById(rootView, id);
      if (rearLeft == null) {
        break missingId;
      }

      id = R.id.rear_right;
      TextView rearRight = ViewBindings.findChildViewById(rootView, id);
      if (rearRight == null) {
        break missingId;
      }

      id = R.id.report_dirty_view;
      ConstraintLayout reportDirtyView = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyView == null) {
        break missingId;
      }

      id = R.id.selected_car_front_driver_image_view;
      AppCompatImageView selectedCarFrontDriverImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarFrontDriverImageView == null) {
        break missingId;
      }

      id = R.id.selected_car_front_image_view;
      AppCompatImageView selectedCarFrontImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarFrontImageView == null) {
        break missingId;
      }

      id = R.id.selected_car_front_passenger_image_view;
      AppCompatImageView selectedCarFrontPassengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarFrontPassengerImageView == null) {
        break missingId;
      }

      id = R.id.selected_car_rear_driver_image_view;
      AppCompatImageView selectedCarRearDriverImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarRearDriverImageView == null) {
        break missingId;
      }

      id = R.id.selected_car_rear_image_view;
      AppCompatImageView selectedCarRearImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarRearImageView == null) {
        break missingId;
      }

      id = R.id.selected_car_rear_passenger_image_view;
      AppCompatImageView selectedCarRearPassengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarRearPassengerImageView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_front;
      View viewFront = ViewBindings.findChildViewById(rootView, id);
      if (viewFront == null) {
        break missingId;
      }

      id = R.id.view_rear_left;
      View viewRearLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewRearLeft == null) {
        break missingId;
      }

      id = R.id.view_rear_right;
      View viewRearRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRearRight == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      View viewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires the root itself to be a
      // CoordinatorLayout, and bind does not check that before casting.
      return new DamageCarHubViewBinding((CoordinatorLayout) rootView, backImageCount,
          carEllipseImage, carFrontDriverImageCountView, carFrontImageCountView,
          carFrontPassengerImageCountView, carImage, carRearDriverImageCountView,
          carRearImageCountView, carRearPassengerImageCountView, frontImageCount, frontLeft,
          frontRight, rearLeft, rearRight, reportDirtyView, selectedCarFrontDriverImageView,
          selectedCarFrontImageView, selectedCarFrontPassengerImageView,
          selectedCarRearDriverImageView, selectedCarRearImageView,
          selectedCarRearPassengerImageView, viewBottom, viewFront, viewRearLeft, viewRearRight,
          viewTopLeft, viewTopRight);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a string
    // ending in id/car_ellipse_image. That string is appended to the exception message so the
    // absent view can be identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
