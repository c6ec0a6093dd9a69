/*
 * Supplies AlertDialogHelper instances built from an Android Context and a NetworkHelper. create()
 * stores both providers, and each get() queries them and builds a new helper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDialogHelper_Factory implements Provider<AlertDialogHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private AlertDialogHelper_Factory(Provider<Context> contextProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.contextProvider = contextProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public AlertDialogHelper get() {
    // Context is requested before NetworkHelper, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), networkHelperProvider.get());
  }

  public static AlertDialogHelper_Factory create(Provider<Context> contextProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new AlertDialogHelper_Factory(contextProvider, networkHelperProvider);
  }

  public static AlertDialogHelper newInstance(Context context, NetworkHelper networkHelper) {
    return new AlertDialogHelper(context, networkHelper);
  }
}
