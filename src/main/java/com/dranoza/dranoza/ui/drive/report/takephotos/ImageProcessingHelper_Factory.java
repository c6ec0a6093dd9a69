/*
 * Creates ImageProcessingHelper objects from an ImageHelper provider. get fetches one ImageHelper
 * per call and builds a new helper through newInstance.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

import com.dranoza.dranoza.helpers.ImageHelper;

import dagger.internal.Provider;

public final class ImageProcessingHelper_Factory implements Provider<ImageProcessingHelper> {
  private final Provider<ImageHelper> imageHelperProvider;

  private ImageProcessingHelper_Factory(Provider<ImageHelper> imageHelperProvider) {
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public ImageProcessingHelper get() {
    return newInstance(imageHelperProvider.get());
  }

  public static ImageProcessingHelper_Factory create(Provider<ImageHelper> imageHelperProvider) {
    return new ImageProcessingHelper_Factory(imageHelperProvider);
  }

  /**
   * A static construction path for callers that already hold an ImageHelper and need no provider.
   */
  public static ImageProcessingHelper newInstance(ImageHelper imageHelper) {
    return new ImageProcessingHelper(imageHelper);
  }
}
