/*
 * Holds a log tag taken from the view model's simple class name and a radius constant of 20.
 */
package com.dranoza.dranoza.ui.drive;

public final class ZapmapViewModelKt {
    static final String TAG = ZapmapViewModel.class.getSimpleName();
    private static final int RADIUS_KM = 20;
}
