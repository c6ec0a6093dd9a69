/*
 * Ties ReportingGalleryViewModel into Hilt's view-model lookup through two Dagger modules.
 * KeyModule, in the activity-retained component, adds the class to the key set of Hilt view
 * models. BindsModule, in the view-model component, binds the instance as a ViewModel under the
 * same lazy class key. Removing either entry breaks the lookup for this view model.
 */
package com.dranoza.dranoza.ui.drive.reporting;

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

public final class ReportingGalleryViewModel_HiltModules {
  /**
   * Holder class only; the private constructor prevents instances.
   */
  private ReportingGalleryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportingGalleryViewModel.class)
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

    @Binds
    @IntoMap
    @LazyClassKey(ReportingGalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportingGalleryViewModel vm);
  }
}
