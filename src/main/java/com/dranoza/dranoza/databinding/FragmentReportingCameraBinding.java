/*
 * Binds the reporting-camera layout, rooted in a ConstraintLayout, to typed fields: a camera
 * preview, a capture button, a captured-image view, three icon controls, an overlay banner, a
 * loading indicator and a next label. inflate inflates the layout resource and passes the root to
 * bind. bind looks up each of these nine children by id and builds the object only after all of
 * them are found. The first absent id stops binding with a NullPointerException naming it. The
 * loading indicator is stored as a nested binding, not as its raw view.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.reporting.CameraOverlayBanner;

public final class FragmentReportingCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraCaptureButton;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ShapeableImageView capturedImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView info;

  /**
   * Typed as the app's CameraOverlayBanner. The generic lookup in bind assigns the result to this
   * type, so a different class under info_banner fails there with ClassCastException.
   */
  @NonNull
  public final CameraOverlayBanner infoBanner;

  /**
   * Nested binding built in bind from the included loading_indicator_view.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final TextView next;

  /**
   * Private, so every instance comes from bind with all nine children already found; values are
   * stored as given.
   */
  private FragmentReportingCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cameraCaptureButton, @NonNull PreviewView cameraPreview,
      @NonNull ShapeableImageView capturedImage, @NonNull ImageView close,
      @NonNull ImageView flash, @NonNull ImageView info,
      @NonNull CameraOverlayBanner infoBanner,
      @NonNull LoadingIndicatorBinding loadingIndicatorView, @NonNull TextView next) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraPreview = cameraPreview;
    this.capturedImage = capturedImage;
    this.close = close;
    this.flash = flash;
    this.info = info;
    this.infoBanner = infoBanner;
    this.loadingIndicatorView = loadingIndicatorView;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build params
    // from; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent is used only for layout params. Attaching is done
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reporting_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportingCameraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Finishing this block returns the binding; a break sends control to the error code with id
    // set to the id that failed.
    missingId: {
      id = R.id.camera_capture_button;
      Button cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.captured_image;
      ShapeableImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_banner;
      // The lookup's generic return is cast to CameraOverlayBanner at this assignment, so a null
      // check alone does not cover a class mismatch.
      CameraOverlayBanner infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before checking next, so only this wrapper
      // reaches the constructor.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed. A root of another
      // class throws ClassCastException, not the missing-view error.
      return new FragmentReportingCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraPreview, capturedImage, close, flash, info, infoBanner, binding_loadingIndicatorView,
          next);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
