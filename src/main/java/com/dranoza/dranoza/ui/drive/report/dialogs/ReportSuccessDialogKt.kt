/*
 * Holds the argument key shared by the report and unlock dialogs.
 */
@file:JvmName("ReportSuccessDialogKt")

package com.dranoza.dranoza.ui.drive.report.dialogs

internal const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
