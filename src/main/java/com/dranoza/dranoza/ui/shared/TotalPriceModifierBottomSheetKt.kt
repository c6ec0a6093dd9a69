/*
 * Holds the separators for joining blackout dates and the argument key shared by newInstance and
 * onViewCreated.
 */
@file:JvmName("TotalPriceModifierBottomSheetKt")

package com.dranoza.dranoza.ui.shared

const val COMMA_VALUE = ", "
const val AND_VALUE = " and "
const val TPM_BOTTOM_SHEET_DATA = "TPM_BOTTOM_SHEET_DATA"
