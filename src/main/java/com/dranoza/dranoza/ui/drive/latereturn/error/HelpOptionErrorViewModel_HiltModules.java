/*
 * Registers HelpOptionErrorViewModel with Hilt in two parts. BindsModule puts the ViewModel, keyed
 * by its class, into the map of ViewModelComponent. KeyModule adds the matching class key, with
 * the value true, to the key set of ActivityRetainedComponent. Hilt checks the key set before it
 * asks the map to build the ViewModel.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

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

public final class HelpOptionErrorViewModel_HiltModules {
  private HelpOptionErrorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry reuses the ViewModel's constructor binding and exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HelpOptionErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HelpOptionErrorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean serves only as a presence marker for the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HelpOptionErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
