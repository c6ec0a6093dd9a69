/*
 * Supplies CameraHelper to Dagger from three dependencies: an Android Context, an IntentHelper and
 * a PermissionsHelper. create() stores one provider for each, and every get() resolves all three
 * and passes them to newInstance. Nothing is cached here, so every get() constructs a new
 * CameraHelper.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraHelper_Factory implements Provider<CameraHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private CameraHelper_Factory(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    this.contextProvider = contextProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  @Override
  public CameraHelper get() {
    // Resolution runs Context, then IntentHelper, then PermissionsHelper, matching the
    // constructor. If any provider throws, no CameraHelper is built.
    return newInstance(contextProvider.get(), intentHelperProvider.get(), permissionsHelperProvider.get());
  }

  public static CameraHelper_Factory create(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    return new CameraHelper_Factory(contextProvider, intentHelperProvider, permissionsHelperProvider);
  }

  public static CameraHelper newInstance(Context context, IntentHelper intentHelper,
      PermissionsHelper permissionsHelper) {
    return new CameraHelper(context, intentHelper, permissionsHelper);
  }
}
