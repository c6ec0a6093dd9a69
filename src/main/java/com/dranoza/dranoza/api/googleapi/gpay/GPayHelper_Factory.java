/*
 * Supplies GPayHelper instances through Dagger's Provider interface. create stores three
 * providers, and each get() takes a Context, a BuildConfigAdapter and a FeatureSwitch from them
 * and hands them to newInstance. The constructor is private, so create is the way to build the
 * factory. newInstance builds a GPayHelper straight from dependencies that are already resolved.
 */
package com.dranoza.dranoza.api.googleapi.gpay;

import android.content.Context;

import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class GPayHelper_Factory implements Provider<GPayHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private GPayHelper_Factory(
      Provider<Context> contextProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  /**
   * Queries all three providers on every call. Whether dependencies are shared between helpers
   * therefore depends on those providers, not on this factory.
   */
  @Override
  public GPayHelper get() {
    return newInstance(contextProvider.get(), buildConfigAdapterProvider.get(), featureSwitchProvider.get());
  }

  public static GPayHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new GPayHelper_Factory(contextProvider, buildConfigAdapterProvider, featureSwitchProvider);
  }

  public static GPayHelper newInstance(Context context,
      BuildConfigAdapter buildConfigAdapter, FeatureSwitch featureSwitch) {
    return new GPayHelper(context, buildConfigAdapter, featureSwitch);
  }
}
