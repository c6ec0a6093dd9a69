/*
 * Registers PermissionsSoftPromptViewModel with Hilt's view model lookup in two parts that share
 * one lazy class key. KeyModule is installed in the activity-retained component and adds the key
 * to the set that marks which view models Hilt can build. BindsModule is installed in the view
 * model component and maps the same key to the injected instance, typed as ViewModel. The lazy
 * class key refers to the class by its name rather than by a class literal.
 */
package com.dranoza.dranoza.ui.shared.permissions;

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

public final class PermissionsSoftPromptViewModel_HiltModules {
  private PermissionsSoftPromptViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsSoftPromptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is contributed to the key set; the value is the constant true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsSoftPromptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionsSoftPromptViewModel vm);
  }
}
