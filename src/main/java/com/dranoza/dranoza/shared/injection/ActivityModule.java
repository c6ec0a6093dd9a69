/*
 * Holds the activity it was built with and hands it out as the ForActivity-qualified Context. The
 * provider is singleton, so one graph built from this module yields that same activity each time.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.libui.inject.ForActivity;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import javax.inject.Singleton;

/**
 * Dagger module providing bindings for the Activity scope.
 */
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @ForActivity
    @Singleton
    Context provideActivityContext() {
        return this.activity;
    }


}
