/*
 * Connects the password-update fragment to Hilt dependency injection. Attaching wraps the host
 * context in a component-aware ContextWrapper and then injects the fragment a single time through
 * its component. componentManager is created on first use and shared by generatedComponent, inject
 * and componentManager_2. componentContext is built once and reused by getContext and by both
 * onAttach overloads, each of which sets up the wrapper before injecting. The layout inflater and
 * default ViewModel factory also go through Hilt, so inflated views and view models can reach the
 * fragment's component.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UpdatePasswordFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  /**
   * Marked volatile for the double-checked locking below, so a non-null read also shows a fully
   * constructed manager without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The outer check avoids the lock after creation; the inner one, under the lock, keeps two
    // threads that both saw null from making two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag captured during wrapper setup is true; since
    // that flag is only set after componentContext is assigned, the cached wrapper is returned
    // then.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created a single time; later attaches keep this wrapper instead of wrapping a new host
      // context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before injecting means a repeated attach, or both onAttach overloads for
      // one attach, injects once; a failed injection is not attempted again.
      injected = true;
      ((UpdatePasswordFragment_GeneratedInjector) generatedComponent()).injectUpdatePasswordFragment((UpdatePasswordFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // A re-attach must come from the activity that the cached wrapper already belongs to, or the
    // check fails with this message.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound wrapper gives inflated views that context and
    // leaves the original inflater untouched.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which serves as the fallback for view models
    // Hilt does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManager_2() {
    // Hands back the same lazily built manager under the GeneratedComponentManager type.
    return componentManager();
  }
}
