/*
 * Adds Hilt field injection to GoToLocationSettingsDialogFragment on top of BaseDialogFragment.
 * Attaching wraps the host context once and then injects through a FragmentComponentManager that
 * componentManager() creates on first use. getContext returns the wrapper rather than the raw host
 * context, and the layout inflater is cloned onto a wrapper too, so views and callers can find
 * this fragment's component. The default view-model factory is layered under Hilt's fragment
 * factory.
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

import com.dranoza.dranoza.ui.architecture.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GoToLocationSettingsDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context sourceContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(sourceContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // With no host, this returns null unless the flag read at wrapper creation disables that; in
    // that case the call falls through and builds or reuses the wrapper.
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
    // Reattaching to a different activity than the one the wrapper was built on fails here; a
    // first attach always passes because the wrapper is still null.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The super call already reaches onAttach(Activity) when an activity hosts the fragment, so
    // the next two calls usually repeat work that the flags and null checks turn into no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context tied to this fragment, so views inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent
   * scoped to this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Lazy, thread-guarded creation: the volatile check avoids locking after the first call, and
    // the inner check keeps creation to a single manager.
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
    // Hilt's factory handles view models it knows and passes the rest to this default.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      defaultFactory
    );
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so a second attach or a direct call does not inject again.
      injected = true;
      ((GoToLocationSettingsDialogFragment_GeneratedInjector) generatedComponent()).injectGoToLocationSettingsDialogFragment((GoToLocationSettingsDialogFragment) this);
    }
  }
}
