/*
 * Registers FlexReviewAndPayViewModel with Hilt's view-model lookup in two parts. BindsModule maps
 * the class key to the view model in the view-model component. KeyModule adds the same key to a
 * key set in the activity-retained component.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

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

public final class FlexReviewAndPayViewModel_HiltModules {
  /**
   * Private, because this class only holds the two nested modules.
   */
  private FlexReviewAndPayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is a lazy class key, stored as a class-name string, so the map can be built without
     * loading the view-model class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FlexReviewAndPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FlexReviewAndPayViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlexReviewAndPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker: the entry's key in the key set is what registers the view
      // model.
      return true;
    }
  }
}
