/*
 * Makes ReportingCategoriesViewModel discoverable by Hilt's view-model machinery with two Dagger
 * modules. KeyModule, in the activity-retained component, contributes the class to the set of
 * known Hilt view-model keys. BindsModule, in the view-model component, binds the concrete
 * instance as a ViewModel under the same class key. The two entries must use the same class for
 * the lookup to find the binding.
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

public final class ReportingCategoriesViewModel_HiltModules {
  /**
   * Not meant to be instantiated; it only encloses the nested modules.
   */
  private ReportingCategoriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportingCategoriesViewModel.class)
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
    @LazyClassKey(ReportingCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportingCategoriesViewModel vm);
  }
}
