/*
 * Builds the bottom-sheet content for a failed account deletion: title, message and button string
 * resources passed to the helper, with the close cross shown.
 */
package com.dranoza.dranoza.ui.account.delete_account

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData

fun getAccountDeletionFailureData(bottomSheetHelper: BottomSheetHelper): BottomSheetData =
    bottomSheetHelper.getBottomSheetData(
        titleTextId = R.string.resume_failure_title,
        promptTextId = R.string.resume_failure_message,
        buttonLabelId = R.string.dialog_got_it,
        showCrossButton = true,
    )
