/*
 * Builds a LoggingHelper for injection. It draws a FeatureSwitch, a BuildConfigAdapter and a
 * CrashlyticsHelper from the providers kept since create and passes them to
 * ApplicationModule.providesLoggingHelper. All three dependencies are resolved eagerly, and the
 * module's result is null-checked before it is returned.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.CrashlyticsHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLoggingHelperFactory implements Provider<LoggingHelper> {
  /**
   * The module instance whose providesLoggingHelper is invoked on every get; it is not
   * null-checked here.
   */
  private final ApplicationModule module;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<CrashlyticsHelper> crashlyticsHelperProvider;

  private ApplicationModule_ProvidesLoggingHelperFactory(ApplicationModule module,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
    this.module = module;
    this.featureSwitchProvider = featureSwitchProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.crashlyticsHelperProvider = crashlyticsHelperProvider;
  }

  @Override
  public LoggingHelper get() {
    // Each call asks all three providers again and invokes the module method again, so this
    // factory keeps no LoggingHelper of its own between calls.
    return providesLoggingHelper(module, featureSwitchProvider.get(), buildConfigAdapterProvider.get(), crashlyticsHelperProvider.get());
  }

  public static ApplicationModule_ProvidesLoggingHelperFactory create(ApplicationModule module,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
    return new ApplicationModule_ProvidesLoggingHelperFactory(module, featureSwitchProvider, buildConfigAdapterProvider, crashlyticsHelperProvider);
  }

  public static LoggingHelper providesLoggingHelper(ApplicationModule instance,
      FeatureSwitch featureSwitch, BuildConfigAdapter buildConfigAdapter,
      CrashlyticsHelper crashlyticsHelper) {
    // Usable directly with arguments already resolved. It throws NullPointerException when the
    // module yields null, so a LoggingHelper returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingHelper(featureSwitch, buildConfigAdapter, crashlyticsHelper));
  }
}
