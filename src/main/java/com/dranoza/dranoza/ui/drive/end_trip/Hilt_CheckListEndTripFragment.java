/*
 * Connects the end-trip checklist fragment, with its view-model type T passed on to
 * BaseVmFragment, to Hilt. Each attach wraps the host context once and injects the fragment's
 * fields a single time. The wrapper backs getContext and the cloned layout inflater, and the
 * default view-model factory is routed through the same fragment component. A lazily built, shared
 * component manager supplies that component.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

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

/**
 * Hilt base of CheckListEndTripFragment: holds the fragment's component and injects its fields on attach.
 */
public abstract class Hilt_CheckListEndTripFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attached context and reused for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Taken at the same time as the wrapper; when true, getContext returns the wrapper even after
   * the fragment detaches.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the lock-free read in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one pass, since both attach overloads can run for the same attach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Activity activity) {
    // The base class attaches first, so super.getContext() exists before it is wrapped.
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper from an earlier attach must lead back to this activity; otherwise it would be
    // stale, so the call throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Detached with the fix active: return null rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The cast below relies on the concrete class being CheckListEndTripFragment and on the
   * component implementing its injector.
   */
  public void inject() {
    if (!injected) {
      // Marked first, so a re-entrant inject during field injection is skipped.
      injected = true;
      ((CheckListEndTripFragment_GeneratedInjector) generatedComponent()).injectCheckListEndTripFragment((CheckListEndTripFragment) this);
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: no lock once a manager is stored, and one creation even when threads
    // race.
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
   * Overridable; reached from componentManager only while no manager is stored.
   */
  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt-bound view models through the component and lets the base factory create all
    // others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper of this fragment so that inflated views can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
