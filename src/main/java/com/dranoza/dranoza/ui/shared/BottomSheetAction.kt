/*
 * Lists four bottom-sheet actions, one per BottomSheetData callback kind.
 */
package com.dranoza.dranoza.ui.shared

enum class BottomSheetAction {
    CONFIRM,
    CANCEL,
    CLOSE,
    DISMISS
}
