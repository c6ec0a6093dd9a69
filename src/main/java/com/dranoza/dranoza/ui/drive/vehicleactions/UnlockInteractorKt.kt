/*
 * Holds a log tag taken from LockInteractor and a worker name constant.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

private val TAG = LockInteractor::class.java.simpleName
const val START_WORKER_NAME = "START_WITHOUT_UNLOCK_WORKER"
