/*
 * Adds Hilt dependency injection to a bottom-sheet dialog for the LowChargeDialogFragment
 * subclass. On attach, the host context is wrapped once, and the lazily built component manager
 * supplies the component that injects the subclass's fields, guarded so this happens a single
 * time. getContext returns that same wrapper, and the layout inflater is cloned with a wrapper
 * too. View models come from a factory wrapped around the default one.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LowChargeDialogFragment extends BaseBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; it is null before then.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built, so getContext returns null before attach.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LowChargeDialogFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the lock makes
   * concurrent first calls share one manager.
   */
  @Override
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
   * Creates the component manager. Subclasses can override to return a different type of component
   * manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null while there is no host context, unless the flag read at attach disables that
   * check; then the kept wrapper is returned even after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag makes repeat calls, such as from both onAttach overloads, do nothing; the cast throws
   * ClassCastException if this is not a LowChargeDialogFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((LowChargeDialogFragment_GeneratedInjector) generatedComponent())
          .injectLowChargeDialogFragment((LowChargeDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when a kept wrapper belongs to a different activity, because
    // its injected objects are tied to the first one.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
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
    // Views this inflater creates get a context that can reach the fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
