/*
 * Hilt base for the delete-account fragment: attaching wraps the host context and then injects the
 * fragment once, using the component of a lazily created component manager. getContext() returns
 * that wrapper, layout inflation gets its own fragment-bound wrapper, and view models come from
 * Hilt's fragment factory with the superclass factory underneath.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

    public abstract class Hilt_DeleteMyAccountFragment<T extends BaseViewModel>
      extends BaseVmFragment<T>
      implements GeneratedComponentManagerHolder
    {
      /**
       * Set once on first initialization and never reset here, which is why a repeat attach is
       * checked against its activity.
       */
      private ContextWrapper componentContext;
      /**
       * Volatile so a manager published under the lock is seen whole by threads taking the
       * unlocked fast path.
       */
      private volatile FragmentComponentManager componentManager;
      private final Object componentManagerLock;
      /**
       * Set before injecting, so the injector runs at most once per fragment even when onAttach
       * repeats.
       */
      private boolean injected;
      
      public Hilt_DeleteMyAccountFragment() {
        this.componentManagerLock = new Object(); this.injected = false; }

      /**
       * Double-checked locking: only the first callers take the lock, and the second null check
       * keeps racing threads from creating two managers.
       */
      public final FragmentComponentManager componentManager() { if (this.componentManager == null) synchronized (this.componentManagerLock) { if (this.componentManager == null) this.componentManager = createComponentManager();  }   return this.componentManager; }

      public FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }

      @Override
      public final Object generatedComponent() { return componentManager().generatedComponent(); }

      /**
       * Only the first call with componentContext null does anything; the fix flag is captured
       * alongside the wrapper and not reread.
       */
      private void initializeComponentContext() { if (this.componentContext == null) { this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); }  }
      /**
       * False until initialization, so before attach getContext() reports null.
       */
      private boolean disableGetContextFix;

      // Before attachment the fragment reports no context unless the fix is disabled.
      @Override
      public Context getContext() { if (super.getContext() == null) {
          if (!this.disableGetContextFix) {
            return null;
          }
        } 
        initializeComponentContext();
        return this.componentContext; }

      @Override
      public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the state
        // check fails before inject() runs.
        Preconditions.checkState((contextWrapper == null || 
          FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after super.onAttach, since the wrapper is built from super.getContext(), which
        // has no value before attach.
        initializeComponentContext();
        inject();
      }

      @Override
      public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
      }

      @Override
      public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapped around this fragment, so views it creates
        // are bound to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
      
      public void inject() {
        // The cast assumes this instance is a DeleteMyAccountFragment and the component implements
        // its injector; otherwise a ClassCastException is thrown.
        if (!this.injected) { this.injected = true; ((DeleteMyAccountFragment_GeneratedInjector)generatedComponent()).injectDeleteMyAccountFragment((DeleteMyAccountFragment) this); }
      }

      @Override
      public Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); } }
