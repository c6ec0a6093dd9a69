/*
 * Adds Hilt field injection to HoldExpiredDialogFragment on top of BaseBottomSheetDialogFragment.
 * Either onAttach overload first creates a component-aware ContextWrapper once, then injects once
 * through a FragmentComponentManager that is created lazily and shared. getContext, the layout
 * inflater and the default ViewModel factory all pass through that wrapper or component, so the
 * sheet's code receives Hilt-aware objects. The cached state is per instance and expects a single
 * activity for the fragment's whole life.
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

import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HoldExpiredDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // When a wrapper is already cached, the activity passed in must match the wrapper's activity.
    // Otherwise an IllegalStateException is thrown rather than reusing a wrapper bound to the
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
    // The flag is false before any attach, so the unattached case yields null. With the flag set
    // to true, the cached wrapper is still returned after the fragment detaches.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created only when absent, so the wrapper and the flag both reflect the first attached base
      // context. They are reused on every later attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means a nested call or another onAttach finds it true and skips a
      // second injection.
      injected = true;
      ((HoldExpiredDialogFragment_GeneratedInjector) generatedComponent()).injectHoldExpiredDialogFragment((HoldExpiredDialogFragment) this);
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over the volatile field yields one manager even if several threads
    // ask at once. After creation, no lock is taken.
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
    // Wraps the factory from super so Hilt can construct injected ViewModels, while requests it
    // does not handle go to the wrapped default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware wrapper lets views inflated here resolve this
    // fragment's Hilt component. The inflater from super is not altered.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
