package com.dranoza.dranoza.ui.dev.featureflags;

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

/**
 * A hilt module that helps create a ViewModel via {@link HiltViewModel}.
 *
 * <pre><code>{@literal
 * // Step 1: Add {@link HiltViewModel} to create the ViewModel via assisted injection.
 * {@literal @}HiltViewModel
 * class FooViewModel extends ViewModel {
 *   {@literal @}Inject FooViewModel(){...}
 * }
 *
 * // Step 2: Add a ViewModel provider method to a module in the ViewModel's component.
 * {@literal @}Provides
 * static ViewModelProvider.Factory provide(
 *     Application application,
 *     Map<Class<? extends ViewModel>, Provider<ViewModel>> hiltViewModelMap) {
 *   return HiltViewModelFactory.createInternal(
 *       application,
 *       owner,
 *       defaultArgs,
 *       hiltViewModelMap);
 * }
 *
 * }</code></pre>
 *
 * Only ViewModels constructed via {@link HiltViewModel} are allowed in the
 * hiltViewModelMap. This module makes it easier to create ViewModels with their dependencies.
 */
public final class FeatureFlagsViewModel_HiltModules {
  private FeatureFlagsViewModel_HiltModules() {
  }

  /**
   * Binds FeatureFlagsViewModel under the ViewModel type. The class is abstract and its
   * constructor is private, so it is never instantiated.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeatureFlagsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeatureFlagsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value is constant and does not depend on any state.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FeatureFlagsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
