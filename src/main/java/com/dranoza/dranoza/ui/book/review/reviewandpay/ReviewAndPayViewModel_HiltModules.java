/*
 * Registers ReviewAndPayViewModel with Hilt's view model lookup: one module binds the class into
 * the view model map, and the other marks its key as present.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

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

public final class ReviewAndPayViewModel_HiltModules {
  private ReviewAndPayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed lazily by the view model class inside ViewModelComponent, so the instance is built
     * only when that class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReviewAndPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewAndPayViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records the key in ActivityRetainedComponent's key set; no view model is
     * built here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewAndPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
