/*
 * Holds the argument key shared by newInstance and onViewCreated.
 */
@file:JvmName("ALIConfirmationDialogKt")

package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

const val EXTRA_VEHICLE_ID = "EXTRA_VEHICLE_ID"
