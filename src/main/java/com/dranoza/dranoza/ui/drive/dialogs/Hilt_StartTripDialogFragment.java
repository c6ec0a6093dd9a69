/*
 * Connects the start-trip bottom sheet to Hilt. On either onAttach overload, it wraps the host
 * context once and injects the sheet's fields a single time. getContext returns that wrapper, and
 * the layout inflater and default view-model factory are rewired to the same component. That
 * component sits behind a lazily built manager that every request shares.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of StartTripDialogFragment: wraps the context so the fragment component can be reached, and injects
 * StartTripDialogFragment once on attach.
 */
public abstract class Hilt_StartTripDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept afterwards; no later call rebuilds it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; when true, getContext returns the wrapper even while the
   * sheet is detached.
   */
  private boolean disableGetContextFix = false;

  /**
   * Volatile for the double-checked read in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both attach overloads fire for one attach.
   */
  private boolean injected = false;

  /**
   * Going through componentManager means the component is created on its first request, whichever
   * caller gets there first.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable; componentManager invokes it only while its field is still null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The outer null check avoids locking once the manager exists; the inner one keeps two threads
   * from each storing a different manager.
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

  @Override
  public Context getContext() {
    // No host context and the fix not disabled: report null, matching an unattached fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * A no-op after the first call, so the disable flag reflects the context from the first attach
   * only.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The cast below assumes the concrete class is StartTripDialogFragment and that the component
   * implements its injector.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call during injection returns at once.
      injected = true;
      ((StartTripDialogFragment_GeneratedInjector) generatedComponent()).injectStartTripDialogFragment((StartTripDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // super runs first so that super.getContext() is available to the wrapper.
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Reattaching to another activity would leave the old wrapper in use, so a mismatch throws
    // instead.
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
    // The clone wraps the inflater with this fragment, so views inflated here can look up its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound view models are built from the component; any other view model comes from the
    // base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
