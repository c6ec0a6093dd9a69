/*
 * Holds only a private log tag, visible just to this file.
 */
@file:JvmName("DriveScreenPermissionsTrackerKt")

package com.dranoza.dranoza.ui.drive

private const val TAG = "PermissionsTracker"
