/*
 * Adds Hilt field injection to ExtendTripDialogFragment, extending the Material
 * BottomSheetDialogFragment directly rather than a project base class. Either onAttach overload
 * builds a component-aware ContextWrapper once, then injects once through a
 * FragmentComponentManager that is created lazily under a lock. getContext, layout inflation and
 * the default ViewModel factory are routed through that wrapper or component, so the sheet's code
 * sees Hilt-aware objects. The two constructors only forward to the superclass, and the cached
 * state assumes one activity per instance.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ExtendTripDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_ExtendTripDialogFragment() {
    }

    /**
     * Passes the content layout id straight to the superclass. Injection still happens later, at
     * attach time, not during construction.
     */
    public Hilt_ExtendTripDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach must arrive with the activity already behind the cached wrapper. Any
        // other activity makes checkState throw an IllegalStateException, so a retained instance
        // cannot keep using the first activity's wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before the first attach the flag is false, so an unattached sheet returns null. Once the
        // flag is true, the stored wrapper is returned even if the base context has since gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Guarded by the null check, both the wrapper and the flag come from the first
            // attached base context. Every later attach reuses them unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the injector call, so repeated onAttach calls or a reentrant
            // path inject the fields only once.
            injected = true;
            ((ExtendTripDialogFragment_GeneratedInjector) generatedComponent()).injectExtendTripDialogFragment((ExtendTripDialogFragment) this);
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field makes racing first callers share one
        // manager. Later reads skip the lock entirely.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one from super. Injected ViewModels are built
        // by Hilt, and all others go to the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context so views inflated for this sheet
        // can reach its Hilt component. The inflater from super stays unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
