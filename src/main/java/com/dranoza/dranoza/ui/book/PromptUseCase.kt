/*
 * Each method wraps BottomSheetHelper.getBottomSheetData with fixed string resources for one
 * booking-flow prompt, so callers supply only the callbacks. The returned BottomSheetData holds
 * everything needed to show the sheet, and any argument not passed here falls back to the helper's
 * own default.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData

import javax.inject.Inject

/**
 * Builds bottom-sheet contents for booking-flow prompts. Every prompt here passes showCrossButton
 * = true.
 */
class PromptUseCase @Inject constructor(private val bottomSheetHelper: BottomSheetHelper) {

    /**
     * The caller's listener is bound to the affirmative settings button. Dismissing or closing the
     * sheet uses the helper's defaults.
     */
    fun createNoConnectionPromptForEdit(settingListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.no_connection_found_title_edit,
            promptTextId = R.string.no_connection_found_description_edit,
            buttonLabelId = R.string.settings_dialog_affirmative_button,
            buttonListener = settingListener,
            showCrossButton = true
        )

    /**
     * The text defaults describe the no-cars case, but callers may override all three ids to reuse
     * the layout. closeListener serves both dismissListener and closeListener, so leaving the
     * sheet either way runs the same callback.
     */
    fun createNoCarsAvailablePrompt(
        changeAddressListener: () -> Unit,
        closeListener: () -> Unit,
        titleTextId: Int = R.string.no_cars_found_title,
        promptTextId: Int = R.string.no_cars_found_description,
        buttonLabelTextId: Int = R.string.no_cars_found_button_label
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = titleTextId,
            promptTextId = promptTextId,
            buttonLabelId = buttonLabelTextId,
            buttonListener = changeAddressListener,
            showCrossButton = true,
            dismissListener = closeListener,
            closeListener = closeListener
        )

    /**
     * No button listener is passed, so the button's behaviour comes from the helper's default.
     */
    fun createApplicationInReviewPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.application_under_review_dialog_title,
            promptTextId = R.string.application_under_review_dialog_message,
            buttonLabelId = R.string.application_under_review_dialog_button_label,
            showCrossButton = true
        )

    /**
     * The finish-application label and callback here are reused by createSearchLimitReachedPrompt.
     */
    fun createApplicationPendingPrompt(
        finishApplicationListener: () -> Unit
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.finish_application_dialog_title,
            promptTextId = R.string.finish_application_dialog_message,
            buttonLabelId = R.string.finish_application_dialog_button_label,
            buttonListener = finishApplicationListener,
            showCrossButton = true
        )

    /**
     * The button's listener sends the user back to search after an edit search fails.
     */
    fun createSearchFailureForEdit(redirectToSearchListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.search_failure_edit_title,
            promptTextId = R.string.search_failure_edit_description,
            buttonLabelId = R.string.search_failure_edit_button_text,
            buttonListener = redirectToSearchListener,
            showCrossButton = true
        )

    /**
     * This is the only prompt here that sets isCancelable = false, so the sheet cannot be
     * cancelled the way the helper's default allows.
     */
    fun createSearchNotAllowedPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.book_search_pending_title,
            promptTextId = R.string.book_search_pending_description,
            buttonLabelId = R.string.dialog_got_it_text,
            showCrossButton = true,
            isCancelable = false
        )

    /**
     * Only the title and message differ from createApplicationPendingPrompt; the button label and
     * its listener are the same.
     */
    fun createSearchLimitReachedPrompt(
        finishApplicationListener: () -> Unit
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.search_limit_exceeded_title,
            promptTextId = R.string.search_limit_exceeded_message,
            buttonLabelId = R.string.finish_application_dialog_button_label,
            buttonListener = finishApplicationListener,
            showCrossButton = true
        )
}
