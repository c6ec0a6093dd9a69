package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

/**
 * Builds the bottom sheet prompts for search. Every prompt shows a dismiss button.
 */
class SearchPromptUseCase @Inject constructor(
    private val bottomSheetHelper: BottomSheetHelper
) {

    fun createApplicationInReviewPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleRes = R.string.application_under_review_dialog_title,
            descriptionRes = R.string.application_under_review_dialog_message,
            buttonTextRes = R.string.application_under_review_dialog_button_label,
            shouldShowDismissButton = true
        )

    fun createApplicationPendingPrompt(finishApplicationListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleRes = R.string.finish_application_dialog_title,
            descriptionRes = R.string.finish_application_dialog_message,
            buttonTextRes = R.string.finish_application_dialog_button_label,
            shouldShowDismissButton = true,
            buttonListener = finishApplicationListener
        )

    fun createNoConnectionPromptForEdit(settingListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleRes = R.string.no_connection_found_title_edit,
            descriptionRes = R.string.no_connection_found_description_edit,
            buttonTextRes = R.string.settings_dialog_affirmative_button,
            shouldShowDismissButton = true,
            buttonListener = settingListener
        )

    fun createSearchFailureForEdit(redirectToSearchListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleRes = R.string.search_failure_edit_title,
            descriptionRes = R.string.search_failure_edit_description,
            buttonTextRes = R.string.search_failure_edit_button_text,
            shouldShowDismissButton = true,
            buttonListener = redirectToSearchListener
        )

    /**
     * The texts default to the no-cars strings but can be overridden. The main button runs
     * changeAddressListener, while dismissListener is handed separately to getBottomSheetData.
     */
    fun createNoCarsAvailablePrompt(
        changeAddressListener: () -> Unit,
        dismissListener: () -> Unit,
        titleRes: Int = R.string.no_cars_found_title,
        descriptionRes: Int = R.string.no_cars_found_description,
        buttonTextRes: Int = R.string.no_cars_found_button_label
    ): BottomSheetData = bottomSheetHelper.getBottomSheetData(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        buttonTextRes = buttonTextRes,
        shouldShowDismissButton = true,
        buttonListener = changeAddressListener,
        dismissListener = dismissListener
    )

    /**
     * Reuses the finish-application button label, so its listener is expected to continue the
     * application rather than retry the search.
     */
    fun createSearchLimitReachedPrompt(finishApplicationListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleRes = R.string.search_limit_exceeded_title,
            descriptionRes = R.string.search_limit_exceeded_message,
            buttonTextRes = R.string.finish_application_dialog_button_label,
            shouldShowDismissButton = true,
            buttonListener = finishApplicationListener
        )
}
