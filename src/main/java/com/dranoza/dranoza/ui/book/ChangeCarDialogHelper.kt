/*
 * Builds the change-car error bottom sheet from string resources and passes it to the caller's
 * display function instead of showing it here.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData

fun showChangeCarErrorDialog(
    resourceHelper: ResourceHelper,
    displayFunc: (BottomSheetData) -> Unit,
    message: String = "",
    listener: (() -> Unit)? = null
) {
    // An empty message, including the default "", falls back to the generic error text; any
    // non-empty text is shown unchanged.
    val errorMessage = if (message.isEmpty()) {
        resourceHelper.getString(R.string.change_car_dialog_error_message)
    } else {
        message
    }
    // The cancel view is hidden, and listener, which may be null, is passed on as the confirm
    // action.
    displayFunc(
        BottomSheetData(
            titleText = resourceHelper.getString(R.string.change_car_dialog_error_title),
            promptText = errorMessage,
            buttonLabel = resourceHelper.getString(R.string.change_car_dialog_button_text),
            confirmAction = listener,
            showCancelView = false
        )
    )
}
