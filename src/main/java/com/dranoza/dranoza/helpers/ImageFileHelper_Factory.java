/*
 * Dagger provider for ImageFileHelper. create stores a Context provider, and each get() resolves
 * it and builds a new ImageFileHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class ImageFileHelper_Factory implements Provider<ImageFileHelper> {
  private final Provider<Context> contextProvider;

  private ImageFileHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFileHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ImageFileHelper_Factory create(Provider<Context> contextProvider) {
    return new ImageFileHelper_Factory(contextProvider);
  }

  public static ImageFileHelper newInstance(Context context) {
    return new ImageFileHelper(context);
  }
}
