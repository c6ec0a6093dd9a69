/*
 * Adds Hilt field injection to ModalBottomSheetFragment on top of the Material
 * BottomSheetDialogFragment. The first attach wraps the host context, checks that a retained
 * instance is not moved to another activity, and injects once using the component that
 * componentManager() creates lazily under a lock. getContext and the cloned layout inflater both
 * expose wrappers tied to this fragment, so its component can be found from the context and from
 * inflated views. View models are created through Hilt's factory, which wraps the default one.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ModalBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ModalBottomSheetFragment() {
  }

  /**
   * Passes the layout resource to the superclass, and injection still happens at attach, just as
   * with the no-argument constructor.
   */
  public Hilt_ModalBottomSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Runs once per instance: later calls see a non-null wrapper and leave both it and the flag
    // unchanged.
    if (componentContext == null) {
      Context sourceContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(sourceContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns null only when there is no host context and the flag is off; with the flag on, a
    // detached fragment still reaches the wrapper.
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
    // If the fragment kept its wrapper from an earlier activity and is now attached to a different
    // one, findActivity gives the old activity and the check throws.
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
    // Both onAttach overloads call inject() because either one may be the entry point; the
    // injected flag keeps the second call from injecting again.
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives inflated views a context bound to this fragment instead of only the
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent
   * scoped to this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the lock means at most one manager is ever stored, even when first
    // calls race.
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
      // The flag is set first, so injection happens once, and the cast throws ClassCastException
      // if this is not a ModalBottomSheetFragment.
      injected = true;
      ((ModalBottomSheetFragment_GeneratedInjector) generatedComponent()).injectModalBottomSheetFragment((ModalBottomSheetFragment) this);
    }
  }
}
