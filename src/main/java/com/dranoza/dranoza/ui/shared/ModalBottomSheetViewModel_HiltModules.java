/*
 * Registers ModalBottomSheetViewModel with Hilt's view model lookup in two parts. BindsModule is
 * installed in the view model component and maps the class key to the view model instance.
 * KeyModule is installed in the activity-retained component and puts the same key into a key set,
 * so the class is known as Hilt-provided in that scope.
 */
package com.dranoza.dranoza.ui.shared;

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

public final class ModalBottomSheetViewModel_HiltModules {
  private ModalBottomSheetViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body; the view model itself comes from its factory, and this entry
     * files it under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ModalBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalBottomSheetViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ModalBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value. Only the presence of the key in the set matters.
      return true;
    }
  }
}
