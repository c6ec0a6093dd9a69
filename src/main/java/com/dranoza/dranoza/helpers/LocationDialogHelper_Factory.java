/*
 * Dagger factory for LocationDialogHelper: get reads the stored Context provider on each call and
 * passes the result to newInstance, which calls the constructor; create builds the factory from
 * that provider.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDialogHelper_Factory implements Factory<LocationDialogHelper> {
  private final Provider<Context> contextProvider;

  public LocationDialogHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDialogHelper get() {
    return newInstance(contextProvider.get());
  }

  public static LocationDialogHelper_Factory create(Provider<Context> contextProvider) {
    return new LocationDialogHelper_Factory(contextProvider);
  }

  public static LocationDialogHelper newInstance(Context context) {
    return new LocationDialogHelper(context);
  }
}
