/*
 * Base class that ties dependency injection to the lifecycle of BuildInfoFragment, which sits on
 * BaseFragment rather than a ViewModel base. Attaching wraps the host context in a ContextWrapper
 * bound to this fragment, then casts the lazily made component to
 * BuildInfoFragment_GeneratedInjector and injects the fragment only once. getContext and
 * onGetLayoutInflater expose wrapped contexts, so lookups and inflated views reach this fragment's
 * component. ViewModel creation goes through DefaultViewModelFactories.
 */
package com.dranoza.dranoza.ui.dev.buildinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranoza.dranoza.ui.shared.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BuildInfoFragment<T> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked twice, around the lock: the volatile read avoids locking once set, and the inner
    // check prevents a second manager when threads race.
    if (componentManager == null) {
       synchronized (componentManagerLock) {
         if (componentManager == null) {
           componentManager = createComponentManager();
         }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host, super.getContext() is null and null is returned instead of a wrapper around
    // null; once disableGetContextFix is true, the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guarded so repeated attaches inject once; the cast throws ClassCastException if this object
    // is not a BuildInfoFragment.
    if (!injected) {
      injected = true;
      ((BuildInfoFragment_GeneratedInjector) generatedComponent()).injectBuildInfoFragment((BuildInfoFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // A repeat attach passes only when the cached wrapper maps to the same activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater, letting them reach the fragment's
    // component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
