package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.ui.shared.BottomSheetData

import javax.inject.Inject

/**
 * Builds bottom-sheet contents for booking-flow prompts. Every prompt here passes hasDismiss =
 * true.
 */
class PromptUseCase @Inject constructor(private val bottomSheetHelper: BottomSheetHelper) {

    fun createNoConnectionPromptForEdit(settingListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.no_connection_found_title_edit,
            content = R.string.no_connection_found_description_edit,
            affirmativeButtonText = R.string.settings_dialog_affirmative_button,
            affirmativeButtonClickListener = settingListener,
            hasDismiss = true
        )

    /**
     * The three string ids can be swapped per caller. closeListener handles both the dismiss
     * control and the no-thanks action, so both exits behave the same.
     */
    fun createNoCarsAvailablePrompt(
        changeAddressListener: () -> Unit,
        closeListener: () -> Unit,
        titleTextId: Int = R.string.no_cars_found_title,
        promptTextId: Int = R.string.no_cars_found_description,
        buttonLabelTextId: Int = R.string.no_cars_found_button_label
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = titleTextId,
            content = promptTextId,
            affirmativeButtonText = buttonLabelTextId,
            affirmativeButtonClickListener = changeAddressListener,
            hasDismiss = true,
            dismissClickListener = closeListener,
            onNoThanksClick = closeListener
        )

    /**
     * No click listener is passed, so the button's behaviour comes only from the helper's
     * defaults.
     */
    fun createApplicationInReviewPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.application_under_review_dialog_title,
            content = R.string.application_under_review_dialog_message,
            affirmativeButtonText = R.string.application_under_review_dialog_button_label,
            hasDismiss = true
        )

    fun createApplicationPendingPrompt(
        finishApplicationListener: () -> Unit
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.finish_application_dialog_title,
            content = R.string.finish_application_dialog_message,
            affirmativeButtonText = R.string.finish_application_dialog_button_label,
            affirmativeButtonClickListener = finishApplicationListener,
            hasDismiss = true
        )

    fun createSearchFailureForEdit(redirectToSearchListener: () -> Unit): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.search_failure_edit_title,
            content = R.string.search_failure_edit_description,
            affirmativeButtonText = R.string.search_failure_edit_button_text,
            affirmativeButtonClickListener = redirectToSearchListener,
            hasDismiss = true
        )

    /**
     * This is the only prompt that passes isCancelable = false, and it also passes no click
     * listener.
     */
    fun createSearchNotAllowedPrompt(): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.book_search_pending_title,
            content = R.string.book_search_pending_description,
            affirmativeButtonText = R.string.dialog_got_it_text,
            hasDismiss = true,
            isCancelable = false
        )

    /**
     * Reuses the finish-application button label and listener shape from the pending prompt, so
     * both lead to the same action.
     */
    fun createSearchLimitReachedPrompt(
        finishApplicationListener: () -> Unit
    ): BottomSheetData =
        bottomSheetHelper.getBottomSheetData(
            titleText = R.string.search_limit_exceeded_title,
            content = R.string.search_limit_exceeded_message,
            affirmativeButtonText = R.string.finish_application_dialog_button_label,
            affirmativeButtonClickListener = finishApplicationListener,
            hasDismiss = true
        )
}
