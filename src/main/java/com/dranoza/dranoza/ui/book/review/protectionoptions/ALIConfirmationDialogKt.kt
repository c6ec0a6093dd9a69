/*
 * Argument key that newInstance writes and onViewCreated reads.
 */
@file:JvmName("ALIConfirmationDialogKt")

package com.dranoza.dranoza.ui.book.review.protectionoptions

const val EXTRA_VEHICLE_ID = "EXTRA_VEHICLE_ID"
