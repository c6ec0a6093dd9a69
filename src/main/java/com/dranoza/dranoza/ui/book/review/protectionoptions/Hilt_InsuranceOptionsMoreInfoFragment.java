/*
 * Gives a fragment built on BaseInsuranceOptionsFragment<T> access to its dependency component. On
 * attach, the host context is wrapped once, the component manager is created under a lock on first
 * use, and InsuranceOptionsMoreInfoFragment_GeneratedInjector injects the fragment a single time.
 * The wrapper is the context returned by getContext(), and a similar wrapper is used for inflated
 * views, so both can reach the component. The view model factory is wrapped to match.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dranoza.dranoza.ui.architecture.BaseViewModel;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InsuranceOptionsMoreInfoFragment<T extends BaseViewModel> extends BaseInsuranceOptionsFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile pairs with the lock below for double-checked creation in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock object, so no outside code can hold the monitor that guards manager creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  @Deprecated
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    boolean isExpectedWrappedContext = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    // Allows a repeat attach only to the same activity. For example, if the wrapper was first
    // built on activity A and the fragment is now attached to B, findActivity returns A, the test
    // is false and checkState throws.
    Preconditions.checkState(isExpectedWrappedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Repeats what onAttach(Activity) may have done inside the super call; the guards turn the
    // repeat into a no-op.
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context is bound to this fragment, so views created from it can look
    // up the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Stays null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    // Callers get the wrapper, never the raw host context, so anything found through this context
    // sees the fragment's component.
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean disableGetContextFix = false;

  public void inject() {
    if (!injected) {
      injected = true;
      // injected was already set above, so a reentrant or later call skips this; the cast succeeds
      // only for an InsuranceOptionsMoreInfoFragment.
      InsuranceOptionsMoreInfoFragment_GeneratedInjector injector = (InsuranceOptionsMoreInfoFragment_GeneratedInjector)this.generatedComponent();
      injector.injectInsuranceOptionsMoreInfoFragment((InsuranceOptionsMoreInfoFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // This lock-free read handles every call after the first; only the first callers contend for
    // the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through the component, with the inherited factory as the fallback
    // for other view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
