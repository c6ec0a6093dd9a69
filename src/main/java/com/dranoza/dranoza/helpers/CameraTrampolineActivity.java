/*
 * Sits between a caller and an external camera app. On first creation it reserves an image URI,
 * launches the camera to write into it, and waits. On success it reads the image's rotation and
 * returns the URI both as the activity result and as a NavigationResult carrying a
 * MediaStoreImage. On failure or cancel it deletes the reserved image and reports
 * RESULT_PICTURE_NOT_TAKEN. imageUri is the state shared across these steps and is saved and
 * restored if the activity is recreated.
 */
package com.dranoza.dranoza.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.NavigationResult;
import com.dranoza.dranoza.ui.drive.report.MediaStoreImage;

import java.io.IOException;

import javax.inject.Inject;

public class CameraTrampolineActivity extends Hilt_CameraTrampolineActivity {
    /**
     * This value differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a failed
     * capture apart from both.
     */
    public static final int RESULT_PICTURE_NOT_TAKEN = -2;
    public static final String PHOTO_DATA_EXTRA = "PHOTO_DATA_EXTRA";
    public static final int CAMERA_TRAMPOLINE_REQUEST = 102;
    // Extra users of this class can use to pass a prefix for the image file name.
    public static final String FILE_NAME_PREFIX_EXTRA = "FILE_NAME_PREFIX_EXTRA";
    public static final String IMAGE_URI_EXTRA = "IMAGE_URI_EXTRA";
    public static final String DEFAULT_CAR_IMAGE_FILENAME_PREFIX = "default_vehicle";
    public static final String ROTATION_EXTRA = "ROTATION_EXTRA";

    @Inject
    CameraHelper cameraHelper;

    @Inject
    FeatureSwitch featureSwitch;

    @Inject
    ImageFileHelper fileHelper;

    @Inject
    ImageHelper imageHelper;

    private Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The camera is launched only on first creation. On recreation the earlier camera request
        // is still pending, so only its URI is restored.
        if (savedInstanceState == null) {
            // The image URI now comes from a MediaStore insert, which throws no IOException.
            String fileNamePrefix = getIntent().getStringExtra(FILE_NAME_PREFIX_EXTRA);
            imageUri = imageHelper.getSharableImageFileUri(fileNamePrefix != null ? fileNamePrefix : DEFAULT_CAR_IMAGE_FILENAME_PREFIX);

            // When startCameraApp returns false, the reserved image entry is removed at once and
            // the activity closes without waiting for a result.
            if (!cameraHelper.startCameraApp(this, CAMERA_TRAMPOLINE_REQUEST, imageUri)) {
                imageHelper.removeFile(imageUri);
                setResult(RESULT_PICTURE_NOT_TAKEN);
                finish();
            }
        } else {
            imageUri = savedInstanceState.getParcelable(IMAGE_URI_EXTRA);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_TRAMPOLINE_REQUEST) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                returnIntent.setData(imageUri);
                // Rotation stays 0 if reading it throws. In that case the ROTATION_EXTRA is left
                // off the intent, but the success path still runs.
                Float rotation = 0f;
                try {
                    rotation = imageHelper.getRotation(imageUri);
                    returnIntent.putExtra(ROTATION_EXTRA, rotation);
                } catch (IOException ignored) { }
                setResult(RESULT_OK, returnIntent);

                handleSuccessFinish(imageUri, rotation);
            } else {
                imageHelper.removeFile(imageUri);
                setResult(RESULT_PICTURE_NOT_TAKEN, null);
                finish();
            }
        }
    }

    /**
     * Returns the captured photo to the caller through a {@link NavigationResult}.
     * @param uri final image URI
     * @param rotation final image rotation
     */
    private void handleSuccessFinish(Uri uri, Float rotation) {
        Intent resultIntent = new Intent();
        // Rotation is truncated to an int and passed as text; for example, 90.7f becomes "90".
        resultIntent.putExtra(PHOTO_DATA_EXTRA, new MediaStoreImage(uri.toString(), String.valueOf(rotation.intValue())));
        finishWithNavigationResult(new NavigationResult(7842, resultIntent));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pending URI so that onActivityResult can still return or delete the image if
        // the activity is recreated while the camera is open.
        outState.putParcelable(IMAGE_URI_EXTRA, imageUri);

        super.onSaveInstanceState(outState);
    }
}
