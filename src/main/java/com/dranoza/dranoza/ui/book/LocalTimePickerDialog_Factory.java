/*
 * Gives Dagger one shared factory for LocalTimePickerDialog, while every get or newInstance call
 * still builds a new dialog.
 */
package com.dranoza.dranoza.ui.book;

import dagger.internal.Provider;

public final class LocalTimePickerDialog_Factory implements Provider {
  @Override
  public LocalTimePickerDialog get() {
    return newInstance();
  }

  public static LocalTimePickerDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalTimePickerDialog newInstance() {
    return new LocalTimePickerDialog();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, through the JVM's
   * lazy class initialization.
   */
  public static final class InstanceHolder {
    static final LocalTimePickerDialog_Factory INSTANCE = new LocalTimePickerDialog_Factory();

    private InstanceHolder() {
    }
  }
}
