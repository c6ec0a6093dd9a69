package com.dranoza.dranoza.ui.account.dialogs

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData

/**
 * Builds the data for a cancelable bottom sheet that reports an unknown failure, using fixed title
 * and message strings and a got-it button.
 */
fun getUnknownFailureData(bottomSheetHelper: BottomSheetHelper): BottomSheetData =
    bottomSheetHelper.getBottomSheetData(
        titleTextId = R.string.unknown_failure_title,
        promptTextId = R.string.unknown_failure_message,
        buttonLabelId = R.string.dialog_got_it,
        isCancelable = true,
    )
