package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Dagger provider for ImageHelper, built from a Context, an ImageFileHelper and a LoggingHelper.
 * create stores the providers unresolved. Each get() resolves all three and returns a new
 * ImageHelper through newInstance.
 */
public final class ImageHelper_Factory implements Provider<ImageHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageFileHelper> imageFileHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private ImageHelper_Factory(Provider<Context> contextProvider,
      Provider<ImageFileHelper> imageFileHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.contextProvider = contextProvider;
    this.imageFileHelperProvider = imageFileHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public ImageHelper get() {
    // Order is context, image file helper, logging helper, matching the ImageHelper constructor.
    return newInstance(contextProvider.get(), imageFileHelperProvider.get(), loggingHelperProvider.get());
  }

  public static ImageHelper_Factory create(Provider<Context> contextProvider,
      Provider<ImageFileHelper> imageFileHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new ImageHelper_Factory(contextProvider, imageFileHelperProvider, loggingHelperProvider);
  }

  /**
   * Static so an ImageHelper can be made from ready dependencies without providers.
   */
  public static ImageHelper newInstance(Context context, ImageFileHelper imageFileHelper,
      LoggingHelper loggingHelper) {
    return new ImageHelper(context, imageFileHelper, loggingHelper);
  }
}
