/*
 * Base fragment that lets a dependency-injection component fill FeatureFlagsFragment's fields and
 * build its view models. On attach, it wraps the host context once and then calls inject().
 * inject() fetches the component from a FragmentComponentManager that is built on first request,
 * and injects this instance only once. getContext(), the layout inflater and the default ViewModel
 * factory all go through that same component, so child views and view models can reach it too.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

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

public abstract class Hilt_FeatureFlagsFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Injects at most once. The flag is set before injecting, so a second onAttach on the same
   * instance skips this step.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeatureFlagsFragment_GeneratedInjector) generatedComponent()).injectFeatureFlagsFragment((FeatureFlagsFragment) this);
    }
  }

  public Hilt_FeatureFlagsFragment() {
    disableGetContextFix = false;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Wraps the host context only on the first call and reads the context-fix flag from that same
   * context. Later calls keep the first wrapper, even if the host changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field means that when several threads make the first
    // call at once, only one manager is built.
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
    // While detached, this returns null like the base fragment, unless the fix is disabled. The
    // flag stays false until initializeComponentContext has run.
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
    // True when no wrapper exists yet, or when the existing wrapper still leads to this same
    // activity. A different activity makes checkState throw.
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
    // Clones the inflater over a component-aware wrapper, so views inflated for this fragment can
    // look up its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base default factory to DefaultViewModelFactories, which returns the factory this
    // fragment uses for view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
