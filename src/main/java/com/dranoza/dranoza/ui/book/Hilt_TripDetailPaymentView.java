/*
 * Base LinearLayout for TripDetailPaymentView that injects the view's dependencies while it is
 * constructed. Each of the four constructors calls inject unless the view is in edit mode. inject
 * runs at most once, guarded by the injected flag. It takes the component from a
 * ViewComponentManager that is created on first use, casts it to the view's injector interface and
 * passes the view in.
 */
package com.dranoza.dranoza.ui.book;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TripDetailPaymentView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_TripDetailPaymentView(Context context) {
    super(context);
    // In edit mode injection is skipped, so injected fields stay unset in layout previews.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_TripDetailPaymentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_TripDetailPaymentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * This constructor relies on the four-argument LinearLayout constructor, which exists from API
   * 21 on.
   */
  @TargetApi(21)
  public Hilt_TripDetailPaymentView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on first use and then reused, so every generatedComponent call goes
    // through the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a repeat call does nothing. The cast requires this
    // object to be a TripDetailPaymentView.
    if (!injected) {
      injected = true;
      ((TripDetailPaymentView_GeneratedInjector) generatedComponent()).injectTripDetailPaymentView((TripDetailPaymentView) this);
    }
  }
}
