/*
 * Base LinearLayout for CostBreakdownView that injects Hilt fields from whichever of its four
 * constructors runs. Each constructor calls inject() right after the superclass constructor, so
 * fields are set before the subclass constructor body runs. inject() takes the component from a
 * ViewComponentManager built on first use, and the injected flag stops a second injection.
 */
package com.dranoza.dranoza.ui.book.trips;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CostBreakdownView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_CostBreakdownView(@NonNull Context context) {
    super(context);
    // isInEditMode() is true in layout-editor previews, so there the view is built without
    // injection.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_CostBreakdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_CostBreakdownView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_CostBreakdownView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public void inject() {
    if (!injected) {
      // The cast that follows fails unless this object is a CostBreakdownView.
      injected = true;
      ((CostBreakdownView_GeneratedInjector) generatedComponent()).injectCostBreakdownView((CostBreakdownView) this);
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
    if (componentManager == null) {
      // Created without locking on first call, normally from the constructor's inject() outside
      // edit mode.
      componentManager = createComponentManager();
    }
    return componentManager;
  }
}
