/*
 * Opens a birthday picker whose selectable range follows the current year read from TimeHelper.
 * The range runs from 1 January 110 years back to 31 December 16 years back. For a current year Y,
 * anyone whose 16th birthday falls in Y can pick their date. With no birth date given, the picker
 * starts at 15 June thirty years back.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.tsongkha.spinnerdatepicker.BirthDatePickerDialog;
import com.tsongkha.spinnerdatepicker.OnBirthdateSetListener;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;

@Singleton
public class BirthdayPickerHelper {
    private final TimeHelper timeHelper;

    @Inject
    public BirthdayPickerHelper(final TimeHelper timeHelper) {
        this.timeHelper = timeHelper;
    }

    public BirthDatePickerDialog showBirthdayPicker(final Context context, final OnBirthdateSetListener listener, LocalDate birthDate) {
        BirthDatePickerDialog dialog = new BirthDatePickerDialog(context, listener, defaultBirthdate(birthDate), oldestBirthdate(), youngestBirthdate());
        // Not cancelable, so back or an outside tap will not dismiss it; the caller can dismiss it
        // through the returned, already shown dialog.
        dialog.setCancelable(false);
        dialog.show();
        return  dialog;
    }

    LocalDate oldestBirthdate() {
        return new LocalDate(getCurrentYear() - 110, 1, 1);
    }

    LocalDate defaultBirthdate(final LocalDate birthDate) {
        return (birthDate == null) ? new LocalDate(getCurrentYear() - 30, 6, 15) : birthDate;
    }

    LocalDate youngestBirthdate() {
        return new LocalDate(getCurrentYear() - 16, 12, 31);
    }

    private int getCurrentYear() {
        return timeHelper.getCurrentLocalDate().getYear();
    }
}
