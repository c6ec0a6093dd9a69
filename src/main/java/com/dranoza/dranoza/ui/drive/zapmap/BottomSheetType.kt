/*
 * Two-value enum choosing which bottom sheet to show: locations or chargers.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class BottomSheetType {
    LOCATIONS_SHEET, CHARGERS_SHEET
}
