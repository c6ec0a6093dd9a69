/*
 * Millisecond timings for VehicleActionButton's watchdog and success reset.
 */
@file:JvmName("VehicleActionButtonKt")

package com.dranoza.dranoza.widgets

const val WATCHDOG_TIMEOUT = 20000L

const val IMAGE_SWITCH_DELAY_MS = 2000L
