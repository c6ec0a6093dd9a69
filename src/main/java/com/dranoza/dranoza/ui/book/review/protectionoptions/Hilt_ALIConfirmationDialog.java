/*
 * Injects a bottom-sheet dialog fragment from its dependency component, built on a host context
 * that is wrapped once at attach time. Unlike the other fragment holders, the class has no view
 * model type parameter, but it follows the same order: wrap the context, obtain the manager, then
 * call ALIConfirmationDialog_GeneratedInjector once. The wrapper is returned from getContext() and
 * bound into a cloned layout inflater, and the default view model factory is routed through the
 * component.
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

import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ALIConfirmationDialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Lazily set by componentManager(); marked volatile so the double-checked read there sees the
   * complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  @Deprecated
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    boolean isExpectedWrappedContext = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    // Guards against reuse across activities. The first attach has no wrapper and passes; a later
    // attach whose wrapper resolves to a different activity fails with IllegalStateException.
    Preconditions.checkState(isExpectedWrappedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both calls are idempotent, so it does not matter if the deprecated onAttach(Activity)
    // already ran them during super.onAttach.
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this dialog, so views inflated for the sheet resolve the
    // dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Stays null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken once from the unwrapped host context, together with the wrapper; getContext()
      // consults it on every call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean disableGetContextFix = false;

  public void inject() {
    if (!injected) {
      injected = true;
      ALIConfirmationDialog_GeneratedInjector injector = (ALIConfirmationDialog_GeneratedInjector)this.generatedComponent();
      // Runs at most once per instance, because injected was set first; the cast requires the
      // concrete class to be ALIConfirmationDialog.
      injector.injectALIConfirmationDialog((ALIConfirmationDialog) this);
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock keeps two threads that both saw null from creating
        // two managers.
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
    // Wraps the inherited factory so the component builds the view models it knows, and the
    // inherited factory handles the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
