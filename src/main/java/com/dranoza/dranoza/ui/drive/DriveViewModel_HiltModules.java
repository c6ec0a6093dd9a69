/*
 * Registers DriveViewModel with Hilt's ViewModel lookup through two map bindings keyed by its
 * class: one in the ViewModel component supplies the instance, and one in the activity-retained
 * component only marks the key as present.
 */
package com.dranoza.dranoza.ui.drive;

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

public final class DriveViewModel_HiltModules {

    private DriveViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * Exposes the injected DriveViewModel as a plain ViewModel in the map under its class key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(DriveViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DriveViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DriveViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value carries no data; only the entry's key matters to the key set.
            return true;
        }
    }
}
