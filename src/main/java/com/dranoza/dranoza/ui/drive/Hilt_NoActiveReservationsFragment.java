/*
 * Sets up Hilt injection for NoActiveReservationsFragment: on attach it wraps the base context in
 * a component context, creates the component manager lazily, and runs the generated injector once.
 * getContext, the layout inflater and the default view-model factory all go through that
 * component, so inflated views and view models share the fragment's graph.
 */
package com.dranoza.dranoza.ui.drive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NoActiveReservationsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Created at most once through double-checked locking on componentManagerLock; volatile makes
   * the finished object visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the generated injector runs only on the first call, even when a later attach
   * calls inject again.
   */
  private boolean injected = false;

  public void inject() {
    if (!injected) {
      injected = true;
      ((NoActiveReservationsFragment_GeneratedInjector) generatedComponent()).injectNoActiveReservationsFragment((NoActiveReservationsFragment) this);
    }
  }

  public Hilt_NoActiveReservationsFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // The wrapper is built only on the first call; later calls keep it, and the flag read beside
    // it is fixed at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  // Make sure we don't obscure fragment.getContext.
  @Override
  public Context getContext() {
    // Before attach the base context is null, and unless the fix is disabled this returns null
    // rather than a wrapper left from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The check passes when no wrapper exists yet or the wrapper's activity is the one now
    // attaching; a different activity makes checkState fail.
    boolean isHiltFragmentContractViolated =
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    Preconditions.checkState(isHiltFragmentContractViolated,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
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
    // Clones the inflater onto a context wrapper bound to this fragment, so views it inflates
    // carry the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory as an argument and is returned in its
    // place.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
