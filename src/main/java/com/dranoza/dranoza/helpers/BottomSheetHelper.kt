package com.dranoza.dranoza.helpers

import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class BottomSheetHelper @Inject constructor(val resourceHelper: ResourceHelper) {
    /**
     * A helper function for bottom sheet data generation - !important - resource placeholders pattern is checked before dynamic text
     *@param promptTextId main text id
     *@param promptExtraText dynamic text of the prompt message
     *@param promptExtraParam optional extra text for main text if there are multiple placeholders in the main text
     *
     * these are optional params
     *@param promptExtraSecondParam optional extra text for main text if there are multiple placeholders in the main text
     *@param titleTextId title text id
     *@param buttonListener [optional] primary button listener
     *@param cancelButtonListener [optional] secondary button listener
     *@param closeListener [optional] cross icon listener
     *@param cancelButtonLabelId [optional] cancel button text id
     *@param buttonLabelId primary button text id
     *
     */
    fun getBottomSheetData(
        @StringRes titleTextId: Int,
        @StringRes promptTextId: Int = R.string.review_and_pay_overdue_balance_title,
        promptExtraText: String = "",
        promptExtraParam: CharSequence = "",
        promptExtraSecondParam: String = "",
        @StringRes buttonLabelId: Int,
        @StringRes cancelButtonLabelId: Int = 0,
        buttonListener: (() -> Unit)? = null,
        cancelButtonListener: (() -> Unit)? = null,
        closeListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null,
        showCrossButton: Boolean = true,
        unmaskPromptText: Boolean = false,
        isCancelable: Boolean = true,
        promptDescription: String = "",
        showSecondaryStackButton: Boolean = false
    ): BottomSheetData {
        // Branches are tested in order, so the form with the most placeholders wins.
        // promptExtraParam and promptExtraSecondParam are ignored unless promptExtraText is
        // non-empty. promptDescription is used only when promptExtraText is empty, and it replaces
        // promptTextId entirely.
        val promptText = when {
            promptExtraText.isNotEmpty() &&
                promptExtraParam.isNotEmpty() &&
                promptExtraSecondParam.isNotEmpty() ->
                resourceHelper.getString(
                    promptTextId,
                    promptExtraText,
                    promptExtraParam,
                    promptExtraSecondParam
                )
            promptExtraText.isNotEmpty() &&
                promptExtraParam.isNotEmpty() ->
                resourceHelper.getString(
                    promptTextId,
                    promptExtraText,
                    promptExtraParam
                )
            promptExtraText.isNotEmpty() -> {
                resourceHelper.getString(promptTextId, promptExtraText)
            }
            promptDescription.isNotEmpty() -> {
                promptDescription
            }
            else -> resourceHelper.getString(promptTextId)
        }
        // titleTextId and buttonLabelId have no defaults, so both are always resolved and must be
        // real string ids.
        val title = resourceHelper.getString(titleTextId)
        val buttonLabel = resourceHelper.getString(buttonLabelId)
        // An id of 0 means no cancel label and yields an empty string.
        val cancelButtonLabel =
            if (cancelButtonLabelId != 0) resourceHelper.getString(cancelButtonLabelId) else ""
        // The arguments are positional, so their order must match the BottomSheetData constructor.
        return BottomSheetData(
            title,
            promptText,
            buttonLabel,
            buttonListener,
            cancelButtonListener,
            closeListener,
            dismissListener,
            cancelButtonLabel,
            showCrossButton,
            unmaskPromptText,
            isCancelable,
            showSecondaryStackButton
        )
    }
}
