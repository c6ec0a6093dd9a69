/*
 * Package-private generic base that adds Hilt injection to IndicatorFragment over
 * LoadingIndicatorFragment<T>. On attach it lazily wraps the host context, checks that it is not
 * being reattached to another activity, and injects once through the component from
 * componentManager(). The wrapper is what getContext returns, and the layout inflater is cloned
 * onto a wrapper of its own, so the context and inflated views both lead back to this fragment's
 * component.
 */
package com.dranoza.dranoza.ui.shared;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_IndicatorFragment<T> extends LoadingIndicatorFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Taken from the host context at the moment the wrapper is built, and it decides whether a
   * detached fragment's getContext yields null.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_IndicatorFragment() {
  }

  private void initializeComponentContext() {
    // Guarded by the null check, so the attach overloads and getContext can all call this freely
    // and only the first call creates the wrapper.
    if (componentContext == null) {
      Context sourceContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(sourceContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Example: after the host is gone, super.getContext() is null and the flag is false, so
    // callers get null rather than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach; otherwise the wrapper must point at the same
    // activity, or IllegalStateException is thrown.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Reached once more after super.onAttach has already run the Activity overload, and the
    // injected flag keeps the second inject() from injecting twice.
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent
   * scoped to this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over a volatile field, so concurrent first calls still produce one
    // FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager.
   *
   * <p>This can be overridden if custom behavior is needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default is kept as a fallback for view models Hilt does not build.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      defaultFactory
    );
  }

  public void inject() {
    if (!injected) {
      // The cast requires the concrete object to be an IndicatorFragment; anything else throws
      // ClassCastException.
      injected = true;
      ((IndicatorFragment_GeneratedInjector) generatedComponent()).injectIndicatorFragment((IndicatorFragment) this);
    }
  }
}
