/*
 * Provides an AppLifecycleObserver that ApplicationModule builds from a Context. create() pairs
 * the module with a Context provider, and get() resolves the Context and hands both to
 * providesAppLifeCycleObserver.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.dranoza.shared.helpers.AppLifecycleObserver;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAppLifeCycleObserverFactory implements Provider<AppLifecycleObserver> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesAppLifeCycleObserverFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Each call builds through the module again; any sharing of one observer has to come from the
    // module's own method or from whatever the graph wraps around this factory.
    return providesAppLifeCycleObserver(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesAppLifeCycleObserverFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppLifeCycleObserverFactory(module, contextProvider);
  }

  public static AppLifecycleObserver providesAppLifeCycleObserver(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppLifeCycleObserver(context));
  }
}
