/*
 * Generic base that adds Hilt injection to SimpleFragment over BaseFragment<T>. When the fragment
 * is attached, it wraps the host context once, refuses a reattach to a different activity, and
 * injects fields through the lazily created FragmentComponentManager. After that, getContext
 * returns the wrapper, and layout inflation uses a cloned inflater bound to a wrapper, so both the
 * context and inflated views carry this fragment's component. The default view-model factory is
 * wrapped by Hilt's.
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

public abstract class Hilt_SimpleFragment<T> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Set together with the wrapper from the host context; true lets getContext skip returning null
   * once the host is gone.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SimpleFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context sourceContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(sourceContext, this);
      // Asks the host context again and keeps the answer, so later getContext calls use this same
      // decision.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null and callers get null
    // rather than the old wrapper.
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
    // The check passes on a first attach because the wrapper is still null, and on later attaches
    // only while the wrapper still points at this same activity.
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
    // super.onAttach(context) already runs the Activity overload when an activity hosts the
    // fragment, so this inject() is normally a no-op.
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a fragment-bound wrapper lets views inflated here reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent
   * scoped to this fragment.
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
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      defaultFactory
    );
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so repeated attach calls do nothing, and the cast throws
      // ClassCastException unless this object is a SimpleFragment.
      injected = true;
      ((SimpleFragment_GeneratedInjector) generatedComponent()).injectSimpleFragment((SimpleFragment) this);
    }
  }
}
