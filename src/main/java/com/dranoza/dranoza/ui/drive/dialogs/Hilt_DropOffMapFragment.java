/*
 * Adds Hilt field injection to DropOffMapFragment on top of BaseVmFragment, keeping the ViewModel
 * type parameter T unchanged. Either onAttach overload first creates a component-aware
 * ContextWrapper once, then injects once through a FragmentComponentManager that is built lazily
 * and thread-safely. getContext, layout inflation and the default ViewModel factory are routed
 * through that wrapper or component, so code in the fragment sees Hilt-aware objects. The cached
 * state belongs to one instance and assumes it stays with one activity.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DropOffMapFragment<T extends BaseViewModel> extends BaseVmFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a repeated attach, the cached wrapper's activity must be the one passed in. A mismatch
    // throws an IllegalStateException instead of letting the fragment keep a wrapper tied to the
    // earlier activity.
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
    // Until the first attach the flag is false, so an unattached fragment gives null. When the
    // flag is true, the cached wrapper is handed back even after detaching.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is created just once, from the first attached base context, and the flag is
      // read from that same context. Later attaches reuse both.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marking the flag before the injector runs keeps a second onAttach or a reentrant call from
      // injecting the fields again.
      injected = true;
      ((DropOffMapFragment_GeneratedInjector) generatedComponent()).injectDropOffMapFragment((DropOffMapFragment) this);
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public final FragmentComponentManager componentManager() {
    // The volatile field with double-checked locking makes all callers share one manager. The lock
    // is taken only while the manager is still missing.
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
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the one from super, so injected ViewModels, including those
    // behind T, can be built by Hilt. Other ViewModels fall back to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware wrapper lets views inflated for this fragment
    // reach its Hilt component. The original inflater is not modified.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
