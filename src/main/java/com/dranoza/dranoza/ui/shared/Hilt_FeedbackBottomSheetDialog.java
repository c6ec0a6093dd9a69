/*
 * Adds Hilt field injection to FeedbackBottomSheetDialog on top of BaseBottomSheetDialogFragment.
 * On attach, the host context is wrapped once in a FragmentComponentManager wrapper and the
 * fragment is injected through the component that componentManager() builds lazily. getContext
 * hands out that wrapper, and onGetLayoutInflater clones the inflater onto a similar wrapper, so
 * the context and inflated views both reach this fragment's component.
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

import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedbackBottomSheetDialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built. When it is true, getContext does
   * not return null after the host is gone.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    // Both attach and getContext come through here, but the wrapper is built only once and the
    // field is never cleared, so every later call shares the same ContextWrapper.
    if (componentContext == null) {
      Context sourceContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(sourceContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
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
    // Example: a retained fragment attached to activity A and then to a new activity B still wraps
    // A, so findActivity returns A, not B, and this throws IllegalStateException.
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
    // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment, so both overrides run for one attach and the injected flag makes the second
    // inject() a no-op.
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent
   * scoped to this fragment.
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
    // The cast throws ClassCastException unless this object is a FeedbackBottomSheetDialog.
    if (!injected) {
      injected = true;
      ((FeedbackBottomSheetDialog_GeneratedInjector) generatedComponent()).injectFeedbackBottomSheetDialog((FeedbackBottomSheetDialog) this);
    }
  }
}
