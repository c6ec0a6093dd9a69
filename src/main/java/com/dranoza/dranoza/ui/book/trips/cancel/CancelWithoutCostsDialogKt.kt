/*
 * Declares a tag constant, exposed to Java through class CancelWithoutCostsDialogKt.
 */
@file:JvmName("CancelWithoutCostsDialogKt")

package com.dranoza.dranoza.ui.book.trips.cancel

const val CANCEL_WITHOUT_COSTS_DIALOG_TAG = "CANCEL_WITHOUT_COSTS_DIALOG_TAG"
