/*
 * Declares top-level constants, compiled into a JVM class named DriveFragmentPresenterKt.
 */
@file:JvmName("DriveFragmentPresenterKt")

package com.dranoza.dranoza.ui.drive

private const val REQUIRED_ACCURACY = 2000
const val KEY_START_TRIP_SHOWN_RESERVATION_ID = "first_unlock_click_flag"
private val TAG = DriveFragmentPresenter::class.java.simpleName
