/*
 * Builds the BottomSheetData for prompts shown during booking search. Each method delegates to
 * BottomSheetHelper.getBottomSheetData with a fixed set of string resource ids and always enables
 * the cross button. Where a prompt has an action, the caller's lambda is passed through as the
 * button listener, so this class keeps no state beyond the injected helper.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class SearchPromptUseCase @Inject constructor(
    private val bottomSheetHelper: BottomSheetHelper
) {

    /**
     * This is the only prompt here that passes no buttonListener, so its button gets whatever the
     * helper uses when that argument is left out.
     */
    fun createApplicationInReviewPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.application_under_review_dialog_title,
            promptTextId = R.string.application_under_review_dialog_message,
            buttonLabelId = R.string.application_under_review_dialog_button_label,
            showCrossButton = true
        )

    fun createApplicationPendingPrompt(finishApplicationListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.finish_application_dialog_title,
            promptTextId = R.string.finish_application_dialog_message,
            buttonLabelId = R.string.finish_application_dialog_button_label,
            showCrossButton = true,
            buttonListener = finishApplicationListener
        )

    /**
     * The button reuses the settings dialog's affirmative label, and the caller's settingListener
     * runs when it is pressed.
     */
    fun createNoConnectionPromptForEdit(settingListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.no_connection_found_title_edit,
            promptTextId = R.string.no_connection_found_description_edit,
            buttonLabelId = R.string.settings_dialog_affirmative_button,
            showCrossButton = true,
            buttonListener = settingListener
        )

    fun createSearchFailureForEdit(redirectToSearchListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.search_failure_edit_title,
            promptTextId = R.string.search_failure_edit_description,
            buttonLabelId = R.string.search_failure_edit_button_text,
            showCrossButton = true,
            buttonListener = redirectToSearchListener
        )

    /**
     * The three text resources default to the "no cars found" strings, so callers can swap the
     * wording and keep the same listeners. This is the only prompt here that also forwards a
     * dismissListener to the helper.
     */
    fun createNoCarsAvailablePrompt(
        changeAddressListener: () -> Unit,
        dismissListener: () -> Unit,
        titleRes: Int = R.string.no_cars_found_title,
        descriptionRes: Int = R.string.no_cars_found_description,
        buttonTextRes: Int = R.string.no_cars_found_button_label
    ): BottomSheetData = bottomSheetHelper.getBottomSheetData(
        titleTextId = titleRes,
        promptTextId = descriptionRes,
        buttonLabelId = buttonTextRes,
        showCrossButton = true,
        buttonListener = changeAddressListener,
        dismissListener = dismissListener
    )

    /**
     * This prompt reuses the finish-application button label, so its button reads the same as the
     * one in createApplicationPendingPrompt.
     */
    fun createSearchLimitReachedPrompt(finishApplicationListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.search_limit_exceeded_title,
            promptTextId = R.string.search_limit_exceeded_message,
            buttonLabelId = R.string.finish_application_dialog_button_label,
            showCrossButton = true,
            buttonListener = finishApplicationListener
        )
}
