/*
 * Fills the three @Inject fields of DateTimePickerHelper. create stores one provider per field,
 * and injectMembers pulls one value from each provider and assigns it through the static inject
 * methods, which write the package-visible fields directly. The helper is built with its own
 * constructor, so this injection must run before any picker or time method is used, or those
 * fields stay null.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DateTimePickerHelper_MembersInjector implements MembersInjector<DateTimePickerHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LocalDatePickerDialog> localDatePickerDialogProvider;

  private final Provider<LocalTimePickerDialog> localTimePickerDialogProvider;

  private DateTimePickerHelper_MembersInjector(Provider<TimeHelper> timeHelperProvider,
      Provider<LocalDatePickerDialog> localDatePickerDialogProvider,
      Provider<LocalTimePickerDialog> localTimePickerDialogProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.localDatePickerDialogProvider = localDatePickerDialogProvider;
    this.localTimePickerDialogProvider = localTimePickerDialogProvider;
  }

  public static MembersInjector<DateTimePickerHelper> create(Provider<TimeHelper> timeHelperProvider,
      Provider<LocalDatePickerDialog> localDatePickerDialogProvider,
      Provider<LocalTimePickerDialog> localTimePickerDialogProvider) {
    return new DateTimePickerHelper_MembersInjector(timeHelperProvider, localDatePickerDialogProvider, localTimePickerDialogProvider);
  }

  @Override
  public void injectMembers(DateTimePickerHelper instance) {
    // Each provider is asked once per injectMembers call, so injecting a second time replaces all
    // three fields.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectLocalDatePickerDialog(instance, localDatePickerDialogProvider.get());
    injectLocalTimePickerDialog(instance, localTimePickerDialogProvider.get());
  }

  /**
   * Static setters let a component set one field from an already resolved value, without a
   * MembersInjector instance.
   */
  public static void injectTimeHelper(DateTimePickerHelper instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectLocalDatePickerDialog(DateTimePickerHelper instance,
      LocalDatePickerDialog localDatePickerDialog) {
    instance.localDatePickerDialog = localDatePickerDialog;
  }

  public static void injectLocalTimePickerDialog(DateTimePickerHelper instance,
      LocalTimePickerDialog localTimePickerDialog) {
    instance.localTimePickerDialog = localTimePickerDialog;
  }
}
