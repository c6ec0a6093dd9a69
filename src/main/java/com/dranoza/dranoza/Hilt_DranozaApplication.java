/*
 * Gives the app one singleton Dagger component and injects the DranozaApplication subclass the
 * first time onCreate runs. The component manager holds a supplier that builds the component, with
 * an ApplicationContextModule bound to this application, when the manager asks for it. Both
 * generatedComponent and hiltInternalInject reach the component only through that manager.
 */
package com.dranoza.dranoza;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @HiltAndroidApp application. It owns the singleton component, which Dagger
 * generates from DranozaApplication_HiltComponents at build time.
 */
public abstract class Hilt_DranozaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * A plain field with no lock, so the guard relies on injection running on one thread, as
   * onCreate does on the main thread.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDranozaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DranozaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injects the application's fields before the subclass's onCreate body runs.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated call made during injection does
      // not inject a second time.
      injected = true;
      ((DranozaApplication_GeneratedInjector) generatedComponent()).injectDranozaApplication(UnsafeCasts.<DranozaApplication>unsafeCast(this));
    }
  }
}
