/*
 * Connects the phone-update fragment to Hilt dependency injection. When attached, it wraps the
 * host context in a component-aware ContextWrapper and injects the fragment through its component
 * exactly once. componentManager is built lazily and shared by generatedComponent, inject and
 * componentManager_2. componentContext is created once and reused by getContext and both attach
 * callbacks, which each prepare the wrapper before injecting. The layout inflater and the default
 * ViewModel factory are routed through Hilt as well, so inflated views and view models can use the
 * fragment's component.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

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

public abstract class Hilt_UpdatePhoneFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  /**
   * volatile makes the double-checked locking below valid: a non-null read also publishes the
   * fully constructed manager, with no lock on the read path.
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
    // The unlocked check returns fast once the manager exists; the locked recheck prevents two
    // threads that both saw null from each creating one.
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
    // When detached the result is null unless the flag set during wrapper setup is true; that flag
    // only becomes true after componentContext is assigned, so the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Made once; subsequent attaches reuse it rather than wrapping whatever new host context
      // they get.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag goes up before the injection call, so a second attach, or both onAttach overloads
      // in one attach, injects once; if injection throws, no retry happens.
      injected = true;
      ((UpdatePhoneFragment_GeneratedInjector) generatedComponent()).injectUpdatePhoneFragment((UpdatePhoneFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // If a wrapper already exists, its activity must match the one now attaching, else the check
    // fails with this message.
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
    // The cloned inflater carries a fragment-bound wrapper, so views inflated here get that
    // context while the original inflater stays as it was.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate for view models outside Hilt's set.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManager_2() {
    // Same lazily created manager, returned as a GeneratedComponentManager.
    return componentManager();
  }
}
