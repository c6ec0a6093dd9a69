/*
 * Base fragment that connects a subclass fragment to Hilt injection. On attach it builds a context
 * wrapper tied to this fragment, then injects the WaitForCarOptionFragment subclass once through
 * the component from a lazily created component manager. getContext, onGetLayoutInflater and the
 * view-model factory all route lookups through that component. The wrapper, manager and injected
 * flag are each set once and then reused.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WaitForCarOptionFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * Lets inject run the injector at most once, since both onAttach overloads call it.
     */
    private boolean injected;
    
	public Hilt_WaitForCarOptionFragment() {
		this.componentManagerLock = new Object();
		this.disableGetContextFix = false;
		this.injected = false;
	}
	
	private void initializeComponentContext() {
		if (this.componentContext == null) {
			final Context context = super.getContext();
			this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	public final FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			Object componentManagerLock = this.componentManagerLock;
			synchronized (componentManagerLock) {
				// Checked again under the lock because another thread may have created the manager
				// between the first check and taking the lock.
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}
	
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}
	
	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}
	
	@Override
	public Context getContext() {
		// While there is no host context this returns null instead of a stale wrapper, unless the
		// fix flag is disabled.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		this.initializeComponentContext();
		return this.componentContext;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	public void inject() {
		if (!this.injected) {
			// The flag is set before the injector runs, and the cast requires this instance to be
			// a WaitForCarOptionFragment.
			this.injected = true;
			((WaitForCarOptionFragment_GeneratedInjector)this.generatedComponent()).injectWaitForCarOptionFragment((WaitForCarOptionFragment)this);
		}
	}
	
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		final ContextWrapper componentContext = this.componentContext;
		// Passes on first attach, when no wrapper exists yet; it fails if a later attach brings a
		// different activity, such as a fragment kept across an activity recreation.
		final boolean checkState = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
		Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentContext();
		this.inject();
	}
	
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
		final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Views inflated here get a wrapper bound to this fragment, so their lookups reach its
		// component; each call makes a new wrapper.
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}
	
	public GeneratedComponentManager generatedComponentManager() {
		return this.componentManager();
	}
	
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		this.initializeComponentContext();
		this.inject();
	}
}
