/*
 * Adds dependency injection to the dirty-car hub fragment by sending context, injection and
 * view-model creation through one FragmentComponentManager built on first use. On attach, the host
 * context is wrapped once into componentContext, and then inject() pulls dependencies from the
 * component. The wrapped context is what getContext() returns and what the cloned layout inflater
 * uses. View models come from the DI framework's factory, which delegates to the superclass
 * factory as its fallback.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DirtyCarHubFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * It is written once under componentManagerLock. Being volatile lets readers skip the lock
   * safely after that.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The outer test skips synchronization after first creation. The inner test, under the lock,
   * guarantees only one manager even if several threads race here.
   */
  public final FragmentComponentManager componentManager() {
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check accepts an empty wrapper on the first attach, or a wrapper whose activity matches
    // the new one. Any other activity means a reused fragment, and checkState throws.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  private boolean disableGetContextFix = false;

  @Override
  public Context getContext() {
    // Without a host context there is nothing to wrap, unless the fix has been disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Only the first call creates the wrapper and reads the fix flag; every later call is a no-op.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context base = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(base, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first keeps repeated onAttach calls, or re-entry during injection, to a
      // single injection.
      injected = true;
      ((DirtyCarHubFragment_GeneratedInjector) generatedComponent()).injectDirtyCarHubFragment((DirtyCarHubFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated here reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
