/*
 * Defines the argument key under which newInstance stores the feedback data.
 */
@file:JvmName("FeedbackBottomSheetDialogKt")

package com.dranoza.dranoza.ui.shared

internal const val EXTRA_FEEDBACK_BOTTOM_SHEET_DATA = "EXTRA_FEEDBACK_BOTTOM_SHEET_DATA"
