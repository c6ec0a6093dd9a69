/*
 * Base fragment that wires RulesOfRoadFragment into dependency injection over BaseVmFragment. The
 * first attach wraps the base context and injects the fragment through a component that
 * componentManager creates lazily and keeps. getContext, layout inflation and the default view
 * model factory all route through that component, so they need onAttach to have run. Because the
 * wrapper is cached and the injected flag persists, extra attach callbacks perform no second
 * setup.
 */
package com.dranoza.dranoza.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RulesOfRoadFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the check outside the lock in componentManager sees either null or a finished
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_RulesOfRoadFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The unlocked null test keeps later calls lock-free; the locked one guarantees a single
     * manager when first calls race.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void inject() {
        // The flag is set ahead of injection, so both attach overloads together inject only once;
        // the cast requires a RulesOfRoadFragment instance.
        if (!this.injected) {
            this.injected = true;
            ((RulesOfRoadFragment_GeneratedInjector)this.generatedComponent()).injectRulesOfRoadFragment((RulesOfRoadFragment)this);
        }

    }

    @Override
    public Context getContext() {
        // With the base context null and the fix flag false this yields null; otherwise the
        // wrapper is returned, created if still missing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, and the fix flag is read from the base context
        // at that point.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Checked before initializeComponentContext so it sees the wrapper from a prior attach;
        // attaching to another activity throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper context, so inflated views can reach the
        // fragment component.
        LayoutInflater injectedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return injectedInflater;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the delegate of the fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
