/*
 * Registers PromotionViewModel with Hilt's view model lookup in two parts. KeyModule, in the
 * activity-retained component, adds the class key to the key set that marks it as a Hilt view
 * model. BindsModule, in the view model component, binds the concrete PromotionViewModel as a
 * ViewModel under the same key.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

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

public final class PromotionViewModel_HiltModules {
  private PromotionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; the true value carries no further data.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromotionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PromotionViewModel vm);
  }
}
