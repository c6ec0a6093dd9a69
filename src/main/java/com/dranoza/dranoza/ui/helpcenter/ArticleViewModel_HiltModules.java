/*
 * Registers ArticleViewModel with Hilt's view model lookup through two nested modules that are
 * keyed lazily by the class. BindsModule, in the ViewModelComponent, maps the class to the
 * ViewModel instance itself. KeyModule, in the ActivityRetainedComponent, contributes a true flag
 * under the same key, so the class appears in the set of known view model keys.
 */
package com.dranoza.dranoza.ui.helpcenter;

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

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
