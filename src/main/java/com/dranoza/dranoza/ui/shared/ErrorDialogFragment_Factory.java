/*
 * Supplies ErrorDialogFragment instances. It has no dependencies, so one shared factory serves
 * every request, and each get builds a new fragment.
 */
package com.dranoza.dranoza.ui.shared;

import dagger.internal.Provider;

public final class ErrorDialogFragment_Factory implements Provider<ErrorDialogFragment> {
  @Override
  public ErrorDialogFragment get() {
    return newInstance();
  }

  public static ErrorDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorDialogFragment newInstance() {
    return new ErrorDialogFragment();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final ErrorDialogFragment_Factory INSTANCE = new ErrorDialogFragment_Factory();

    private InstanceHolder() {
    }
  }
}
