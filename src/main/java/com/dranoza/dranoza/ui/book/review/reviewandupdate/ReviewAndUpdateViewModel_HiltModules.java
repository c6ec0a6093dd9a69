/*
 * Registers ReviewAndUpdateViewModel with Hilt's view-model lookup through two map entries keyed
 * by the view model's class.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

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

public final class ReviewAndUpdateViewModel_HiltModules {
  private ReviewAndUpdateViewModel_HiltModules() {
  }

  /**
   * Installed in the view-model component. Binds the constructed view model as a ViewModel map
   * entry, which Hilt reads when that class is requested.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewAndUpdateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewAndUpdateViewModel vm);
  }

  /**
   * Installed in the activity-retained component. The true value only marks the class as present
   * in Hilt's key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewAndUpdateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
