/*
 * Registers LocationGalleryViewModel with the Hilt view model map in two parts. BindsModule,
 * installed in ViewModelComponent, maps the class key to the view model typed as ViewModel.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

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

public final class LocationGalleryViewModel_HiltModules {
  /**
   * Private, so this holder of the two modules is never instantiated.
   */
  private LocationGalleryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationGalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationGalleryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationGalleryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true, so entries differ only by their key.
      return true;
    }
  }
}
