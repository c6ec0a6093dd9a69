/*
 * Gives Dagger one shared factory for LocalDatePickerDialog, while every get or newInstance call
 * still builds a new dialog.
 */
package com.dranoza.dranoza.ui.book;

import dagger.internal.Provider;

public final class LocalDatePickerDialog_Factory implements Provider {
  @Override
  public LocalDatePickerDialog get() {
    return newInstance();
  }

  public static LocalDatePickerDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalDatePickerDialog newInstance() {
    return new LocalDatePickerDialog();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, through the JVM's
   * lazy class initialization.
   */
  public static final class InstanceHolder {
    static final LocalDatePickerDialog_Factory INSTANCE = new LocalDatePickerDialog_Factory();

    private InstanceHolder() {
    }
  }
}
