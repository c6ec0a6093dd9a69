/*
 * Binds ReportProblemActivity's camera button, thumbnail, remove button, loading indicator,
 * description field and submit button, and wires the camera, remove and submit views to takePhoto,
 * removeImage and submitReport. It builds on BaseView_ViewBinding: the superclass binds first in
 * the constructor and is unbound last, after this class has cleared its own fields and listeners.
 * The views that get listeners are kept in private fields so unbind can detach them.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.mvp.BaseView_ViewBinding;

public class ReportProblemActivity_ViewBinding extends BaseView_ViewBinding {
  private ReportProblemActivity target;

  private View view2131296345;

  private View view2131296704;

  private View view2131296809;

  public ReportProblemActivity_ViewBinding(ReportProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportProblemActivity_ViewBinding(final ReportProblemActivity target, View source) {
    // The base binding runs first against the same root, so its fields are set before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera_fab, "field 'cameraFab' and method 'takePhoto'");
    target.cameraFab = Utils.castView(view, R.id.camera_fab, "field 'cameraFab'", FloatingActionButton.class);
    view2131296345 = view;
    // Debounced, so a burst of quick taps on the camera button calls takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.remove_button, "field 'removeButton' and method 'removeImage'");
    target.removeButton = Utils.castView(view, R.id.remove_button, "field 'removeButton'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
    // Bound as a plain View because only its visibility is changed.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingIndicator'");
    target.problemDescription = Utils.findRequiredViewAsType(source, R.id.problem_description, "field 'problemDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitReport'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitReport();
      }
    });
  }

  @Override
  public void unbind() {
    ReportProblemActivity target = this.target;
    // A second call throws here, before any clearing, and so never reaches the superclass unbind
    // either.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraFab = null;
    target.imageView = null;
    target.removeButton = null;
    target.loadingIndicator = null;
    target.problemDescription = null;
    target.submitButton = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;

    // The base binding is released last, reversing the order used in the constructor.
    super.unbind();
  }
}
