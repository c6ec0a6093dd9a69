/*
 * File-private constants for a work name and a log tag.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

private const val END_WORK_NAME = "END_WORK_NAME"
private const val TAG = "EndInteractor"
