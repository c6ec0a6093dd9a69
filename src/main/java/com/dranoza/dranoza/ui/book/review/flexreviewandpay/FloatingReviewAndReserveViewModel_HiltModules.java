/*
 * Registers FloatingReviewAndReserveViewModel with Hilt through two nested Dagger modules that
 * share one string key, the class's fully qualified name. KeyModule adds that name to the key set,
 * and BindsModule maps it to the view model binding.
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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the key and binding modules for {@link FloatingReviewAndReserveViewModel}.
 */
public final class FloatingReviewAndReserveViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private FloatingReviewAndReserveViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds() exactly, or the key set and the map would disagree
      // about this view model.
      return "com.dranoza.dranoza.ui.book.review.flexreviewandpay.FloatingReviewAndReserveViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this map entry from the existing FloatingReviewAndReserveViewModel binding,
     * upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.dranoza.dranoza.ui.book.review.flexreviewandpay.FloatingReviewAndReserveViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FloatingReviewAndReserveViewModel vm);
  }
}
