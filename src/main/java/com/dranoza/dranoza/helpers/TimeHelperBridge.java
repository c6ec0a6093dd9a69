/*
 * Reads the device's time display settings through the application Context: the locale-aware time
 * format and whether the 24-hour clock is enabled.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.content.Context;

import java.text.DateFormat;

import javax.inject.Inject;

public class TimeHelperBridge {
    private Context context;

    @Inject
    public TimeHelperBridge(@ApplicationContext Context context) {
        this.context = context;
    }

    public DateFormat getDeviceTimeFormat() {
        // Returns a java.text.DateFormat built by the Android helper, reflecting the settings at
        // the moment of the call.
        return android.text.format.DateFormat.getTimeFormat(context);
    }

    public boolean isDevice24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(context);
    }
}
