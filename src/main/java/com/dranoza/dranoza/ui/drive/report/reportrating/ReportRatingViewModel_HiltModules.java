/*
 * Registers ReportRatingViewModel with Hilt's view-model lookup through two modules that use the
 * same lazy class key.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating;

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

public final class ReportRatingViewModel_HiltModules {
  private ReportRatingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the activity-retained key set, which tells Hilt this view model can be
     * created. The value true only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportRatingViewModel.class)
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
     * Binds the concrete view model into the ViewModel map of the view-model component. Hilt looks
     * it up there under the same key when a screen requests it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportRatingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportRatingViewModel vm);
  }
}
