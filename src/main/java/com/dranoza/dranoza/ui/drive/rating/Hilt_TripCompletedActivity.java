/*
 * Adds field injection to an activity that must be a TripCompletedActivity at runtime, since
 * inject() casts this to that type. The constructor registers a context-available listener, and
 * that listener calls inject(). inject() fetches the component from the activity and passes the
 * activity to its injector.
 */
package com.dranoza.dranoza.ui.drive.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TripCompletedActivity<T extends BaseViewModel> extends BaseVmActivity<T> {
    /**
     * Set before injection so that inject() fills the fields at most once per instance.
     */
    private boolean injected = false;

    Hilt_TripCompletedActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity dispatches this callback early in onCreate, so the fields are set
        // before subclass setup code reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TripCompletedActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before the injector runs, so a re-entrant call during injection returns
        // at once.
        if (!this.injected) {
            this.injected = true;
            ((TripCompletedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTripCompletedActivity((TripCompletedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
