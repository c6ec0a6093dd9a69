/*
 * Builds bottom sheet contents for account status and error dialogs and posts them to a
 * SingleLiveEvent that the caller passes in; the helper keeps no state of its own. Three methods
 * hand string resource ids to BottomSheetHelper. The pause and reservation methods build
 * BottomSheetData directly from strings resolved through ResourceHelper, with dates formatted by
 * TimeHelper. Every method finishes by calling postValue on the given event, so the caller's
 * observer of that event decides how the sheet is shown.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.time.LocalDate
import javax.inject.Inject

class ErrorHelper @Inject constructor(
    private val bottomSheetHelper: BottomSheetHelper,
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper
) {

    /**
     * No buttonListener is passed, so that argument keeps getBottomSheetData's default, unlike the
     * pending and search limit sheets.
     */
    fun showApplicationInReviewBanner(actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>) {
        val bottomSheetData =
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.application_under_review_dialog_title,
                promptTextId = R.string.application_under_review_dialog_message,
                buttonLabelId = R.string.application_under_review_dialog_button_label,
                isCancelable = true
            )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun showApplicationPendingBanner(
        actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
        clickListener: () -> Unit
    ) {

        // The caller's clickListener becomes the button action, and the sheet stays cancelable.
        val bottomSheetData =
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.finish_application_dialog_title,
                promptTextId = R.string.finish_application_dialog_message,
                buttonLabelId = R.string.finish_application_dialog_button_label,
                buttonListener = clickListener,
                isCancelable = true
            )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun showSearchLimitError(actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
                             clickListener: () -> Unit) {
        // Same shape as the pending banner, with search limit texts and the caller's listener on
        // the button.
        val bottomSheetData =
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.search_limit_exceeded_title,
                promptTextId = R.string.search_limit_exceeded_message,
                buttonLabelId = R.string.search_limit_exceeded_button_label,
                buttonListener = clickListener,
                isCancelable = true
            )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun showMembershipPauseBookingConflictError(
        selectedAccount: DriverAccount,
        actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
        clickListener: () -> Unit){

        // Owners and admins get the owner prompt and the resume label, and everyone else gets the
        // driver prompt and the got-it label. takeIf returns null when isOwnerOrAdmin is false, so
        // the elvis falls through to the second string. The owner string is still resolved in that
        // case and then dropped. A null pauseStartDate is shown as today's date. The same
        // clickListener is attached whichever label is shown.
        val bottomSheetData = BottomSheetData(
            titleText = resourceHelper.getString(R.string.paused_bottomsheet_title),
            promptText = resourceHelper.getString(
                    R.string.paused_bottomsheet_description,
                    timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now())
                ).takeIf { selectedAccount.isOwnerOrAdmin } ?:
                resourceHelper.getString(
                    R.string.paused_bottomsheet_driver_description,
                    timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now())
                ),
            buttonLabel = resourceHelper.getString(R.string.account_status_resume_button).takeIf { selectedAccount.isOwnerOrAdmin } ?:
                    resourceHelper.getString(R.string.dialog_got_it),
            confirmAction = clickListener,
            cancelableFlag = true
        )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun showMembershipPauseError(selectedAccount: DriverAccount,
                                 actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
                                 clickListener: () -> Unit) {

        // Uses the same role split as the booking conflict sheet, but the prompt carries both the
        // pause start and end dates. Each missing date falls back to LocalDate.now() on its own,
        // so with both dates null the range reads today to today.
        val bottomSheetData = BottomSheetData(
            titleText = resourceHelper.getString(R.string.paused_bottomsheet_title),
            promptText = resourceHelper.getString(
                R.string.pause_owner_message,
                timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now()),
                timeHelper.formatShortDateWithYear(selectedAccount.pauseEndDate ?: LocalDate.now())
            ).takeIf { selectedAccount.isOwnerOrAdmin } ?:
            resourceHelper.getString(
                R.string.pause_driver_message,
                timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now()),
                timeHelper.formatShortDateWithYear(selectedAccount.pauseEndDate ?: LocalDate.now())
            ),
            buttonLabel = resourceHelper.getString(R.string.account_status_resume_button).takeIf { selectedAccount.isOwnerOrAdmin } ?:
            resourceHelper.getString(R.string.dialog_got_it),
            confirmAction = clickListener,
            cancelableFlag = true
        )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun showReservationDurationExceedDialog(title: String, failure: String, hours: Int?, actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>)
    {
        // The message starts as the failure text. It is replaced only when hours is non-null and
        // the plural lookup returns non-null. For example, hours = 3 picks the plural form for 3,
        // and hours = null keeps failure.
        var msg = failure
        hours?.let {
            msg = resourceHelper.getQuantityPluralString(R.plurals.reservation_duration_exceed_dialog_msg, it) ?: msg
        }
        val actionButtonText = resourceHelper.getString(R.string.reservation_duration_exceed_dialog_button_label)

        // No confirmAction is set here, unlike the pause sheets, so the button is given only a
        // label.
        val bottomSheetData =
                BottomSheetData(
                        titleText = title,
                        promptText = msg,
                        buttonLabel = actionButtonText,
                        cancelableFlag = true
                )
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

}
