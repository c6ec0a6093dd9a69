/*
 * Registers LowFuelViewModel with Hilt's view model lookup through two Dagger modules. KeyModule,
 * installed in the activity-retained component, adds the class to the set of known view model
 * keys. BindsModule, installed in the view model component, maps the same class key to the
 * LowFuelViewModel binding typed as ViewModel.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LowFuelViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so it cannot be instantiated.
   */
  private LowFuelViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LowFuelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LowFuelViewModel as a ViewModel under its class key, so a lookup by that class in
     * the view model component yields this view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LowFuelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LowFuelViewModel vm);
  }
}
