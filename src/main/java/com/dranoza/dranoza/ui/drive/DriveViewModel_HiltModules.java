package com.dranoza.dranoza.ui.drive;

import androidx.lifecycle.ViewModel;

public final class DriveViewModel_HiltModules {

    private DriveViewModel_HiltModules() {
    }

    /**
     * Binds DriveViewModel as a ViewModel. The private constructor means this class is never
     * instantiated.
     */
    public abstract static class BindsModule {

        private BindsModule() {
        }

        public abstract ViewModel binds(DriveViewModel vm);
    }

    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * Always returns true and takes no input.
         */
        public static boolean provide() {
            return true;
        }
    }
}
