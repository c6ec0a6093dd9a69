/*
 * Base ConstraintLayout that injects DriverFeaturesView's dependencies right after the superclass
 * part of any of its four constructors has run. inject() gets the component from a
 * ViewComponentManager created on first request and casts it to the view's injector. A flag keeps
 * injection to one pass.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DriverFeaturesView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public void inject() {
    // The flag is set before the injector call, so a repeated inject() does nothing.
    if (!injected) {
      injected = true;
      ((DriverFeaturesView_GeneratedInjector) generatedComponent()).injectDriverFeaturesView((DriverFeaturesView) this);
    }
  }

  @TargetApi(21)
  public Hilt_DriverFeaturesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Skips injection when isInEditMode() reports a design-tool preview. In that case the fields
    // stay unset.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DriverFeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DriverFeaturesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DriverFeaturesView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Built on first call without a lock. The constructors reach this through inject() and
    // generatedComponent().
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
