/*
 * Lets the user describe a problem with a trip, optionally attach a photo, and submit the report
 * through ReportProblemPresenter. onCreate hands the trip and report type from the launching
 * intent to the presenter and then subscribes to it. The presenter's view state drives thumbnail
 * and loading visibility through updateView, and its report-saved action closes the screen with
 * RESULT_OK. Photo, remove and submit taps are forwarded to the presenter, and a camera result
 * returns through onActivityResult together with its rotation.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.CameraHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.ui.mvp.BaseView;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

public class ReportProblemActivity extends BaseView<ReportProblemPresenter> {
  /**
   * Passed to the camera helper and matched in onActivityResult; results with any other request
   * code are ignored here.
   */
  public static final int CAPTURE_PHOTO_REQUEST = 101;

  @Inject
  Provider<ReportProblemPresenter> presenterProvider;

  @Inject
  CameraHelper cameraHelper;

  @Inject
  ImageHelper imageHelper;

  @Inject
  ResourceHelper resourceHelper;

  @Inject
  SoftKeyboardHelper softKeyboardHelper;

  @BindView
  FloatingActionButton cameraFab;

  @BindView
  ImageView imageView;

  @BindView
  ImageView removeButton;

  @BindView
  View loadingIndicator;

  @BindView
  EditText problemDescription;

  @BindView
  Button submitButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_report_a_problem);

    setTitle(R.string.activity_report_a_problem_title);

    // When the camera helper reports that no picture can be taken, the camera button is removed so
    // the capture flow cannot be started.
    if (!cameraHelper.canTakePicture(this)) {
      cameraFab.setVisibility(View.GONE);
    }

    // Both extras are read under these exact keys; a missing extra yields null, which is passed to
    // the presenter unchanged.
    Trip trip = (Trip) getIntent().getSerializableExtra("RESERVATION_TRIP_EXTRA");
    ReportType reportType = (ReportType) getIntent().getSerializableExtra("TICKET_TYPE_EXTRA");
    presenter().setTrip(trip);
    presenter().setReportType(reportType);

    addPresenterObservers();

    // From here on the submit button's enabled state follows the description text; see
    // afterTextChanged.
    problemDescription.addTextChangedListener(new ProblemDescriptionTextWatcher(submitButton));
  }

  @Override
  public void onBackPressed() {
    // Asks the presenter to discard the resized image before the activity closes, the same call
    // the remove button makes.
    removeImage();
    super.onBackPressed();
  }

  @OnClick
  public void takePhoto() {
    cameraHelper.takePicture(this, CAPTURE_PHOTO_REQUEST, "vehicle_condition");
  }

  @OnClick
  public void removeImage() {
    presenter().removeResizedImage();
  }

  @OnClick
  public void submitReport() {
    presenter().onSubmit(problemDescription.getText().toString());
  }

  @Override
  protected Provider<ReportProblemPresenter> getPresenterProvider() {
    return presenterProvider;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == CAPTURE_PHOTO_REQUEST) {
      // A cancelled capture and a result without a URI both fall through to the error message.
      if (resultCode == RESULT_OK && data.getData() != null) {
        // Defaults to 0f when the camera result carries no ROTATION_EXTRA.
        float rotation = data.getFloatExtra("ROTATION_EXTRA", 0f);
        presenter().receivedImageUri(data.getData(), rotation);
      } else {
        takePhotoError();
      }
    }
  }

  private void addPresenterObservers() {
    // Both subscriptions use this activity as their lifecycle owner.
    presenter().viewState().observe(this, this::updateView);
    presenter().confirmReportSavedAction().observeAction(this, this::reportSaved);
  }

  /**
   * The keyboard is hidden from the description field before the result is set and the activity
   * finishes, so the caller receives RESULT_OK.
   */
  private void reportSaved() {
    softKeyboardHelper.hideKeyboard(problemDescription);
    setResult(RESULT_OK);
    finish();
  }

  private void takePhotoError() {
    showMessage(resourceHelper.getString(R.string.no_image_captured));
  }

  private void showThumbnail(File file) {
    // The thumbnail is loaded as a square whose side equals the large button height in pixels.
    int size = resourceHelper.getPixelDimension(R.dimen.button_large_height);
    imageHelper.loadImageFromFile(imageView, file, size, size);
    imageView.setVisibility(View.VISIBLE);
    removeButton.setVisibility(View.VISIBLE);
  }

  private void hideThumbnail() {
    imageView.setVisibility(View.GONE);
    removeButton.setVisibility(View.GONE);
  }

  private void updateView(ReportProblemViewState viewState) {
    if (viewState.getShowThumbnail()) {
      showThumbnail(viewState.getImageFile());
    } else {
      hideThumbnail();
    }

    loadingIndicator.setVisibility(viewState.getShowLoading() ? View.VISIBLE : View.GONE);

    // Each state that arrives with loading off moves focus back to the description field.
    if (!viewState.getShowLoading()) {
      problemDescription.requestFocus();
    }
  }

  /**
   * Static, so it holds only the button and no reference to the activity.
   */
  private static class ProblemDescriptionTextWatcher implements TextWatcher {
    private final Button submitButton;

    ProblemDescriptionTextWatcher(Button submitButton) {
      this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Enabled exactly when the text is non-empty: typing one character enables submit, and
      // deleting the last character disables it again.
      submitButton.setEnabled(s.length() != 0);
    }

  }
}
