/*
 * Registers BannerCarouselPagerViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the ViewModelComponent, maps the class key to the view model as a ViewModel.
 * KeyModule, in the ActivityRetainedComponent, adds the same class key to a key set with the value
 * true.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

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

public final class BannerCarouselPagerViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor blocks instantiation.
   */
  private BannerCarouselPagerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BannerCarouselPagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BannerCarouselPagerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BannerCarouselPagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
