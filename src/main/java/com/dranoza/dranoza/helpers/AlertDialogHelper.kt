/*
 * Builds the contents of the app's alert dialogs as AlertDialogData values. Each value has a fixed
 * tag and labels resolved from string resources through the injected application context. The
 * methods keep no state between calls. Only the no-browser message depends on a runtime check,
 * namely network availability. The memo, no-connection, no-phone and reservation-failure dialogs
 * take caller input for part of their text.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.AlertDialogData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Strings come from the application context's resources, not from an activity's.
 */
@Singleton
class AlertDialogHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val networkHelper: NetworkHelper,
) {

    fun getEnableLocationServicesData(): AlertDialogData =
        AlertDialogData(
            tag = "LOCATION_SETTINGS_ALERT",
            title = getString(R.string.turn_on_location_services_dialog_title),
            message = getString(R.string.enable_location_services),
            confirmLabel = getString(R.string.turn_on),
            cancelLabel = getString(R.string.not_now_button_text),
        )

    fun getHonkTroubleData(): AlertDialogData =
        AlertDialogData(
            tag = "HONK_TROUBLE_ALERT_TAG",
            title = getString(R.string.trouble_honk_connection_dialog_title),
            message = getString(R.string.trouble_honk_connection_dialog_description),
            confirmLabel = getString(R.string.trouble_connection_help),
            cancelLabel = getString(R.string.dialog_ok),
        )

    /**
     * memoHint is passed as a format argument to memo_required_body. Only a confirm button is set.
     */
    fun getMemoRequiredData(memoHint: String) =
        AlertDialogData(
            tag = "MEMO_REQUIRED_ALERT",
            title = getString(R.string.memo_required_title),
            message = context.getString(R.string.memo_required_body, memoHint),
            confirmLabel = getString(android.R.string.ok),
        )

    fun getNoBrowserData(): AlertDialogData {
        // Connectivity is read at call time: online gives cant_show_information, and offline gives
        // check_your_connection. No title or cancel label is set.
        val errorMessage = if (networkHelper.isNetworkAvailable()) {
            R.string.cant_show_information
        } else {
            R.string.check_your_connection
        }

        return AlertDialogData(
            tag = "NO_BROWSER_ALERT",
            message = context.getString(errorMessage),
            confirmLabel = context.getString(R.string.dialog_ok),
        )
    }

    /**
     * The caller picks the body resource, while the title and button stay fixed.
     */
    fun getNoHandsetConnectionData(@StringRes messageId: Int): AlertDialogData =
        AlertDialogData(
            tag = "NO_HANDSET_CONNECTION_ALERT",
            title = getString(R.string.no_connection_title),
            message = getString(messageId),
            confirmLabel = getString(R.string.got_it),
        )

    /**
     * The phone number is appended directly after the dialer text, with no separator added here.
     */
    fun getNoPhoneAlert(phoneNumber: String): AlertDialogData =
        AlertDialogData(
            tag = "NO_PHONE_ALERT",
            message = getString(R.string.whoa_there_dialer) + phoneNumber,
            confirmLabel = getString(R.string.dialog_ok),
        )

    /**
     * Title and message arrive as finished strings from the caller, so no resource lookup is done
     * for them.
     */
    fun getReservationActionFailedData(
        title: String,
        message: String
    ): AlertDialogData =
        AlertDialogData(
            tag = "RESERVATION_ACTION_FAILED_ALERT",
            message = message,
            confirmLabel = getString(R.string.dialog_ok),
            title = title
        )

    /**
     * Two choices are offered through the confirm and cancel labels, and no title is set.
     */
    fun getUpdateWithoutCostData(): AlertDialogData = AlertDialogData(
        tag = "UPDATE_RESERVATION_WITHOUT_COST_ALERT",
        message = getString(R.string.dialog_update_without_costs_title),
        confirmLabel = getString(R.string.dialog_update_anyway),
        cancelLabel = getString(R.string.dialog_do_not_update),
    )

    /**
     * Lookup without format arguments. getMemoRequiredData and getNoBrowserData call context
     * directly instead.
     */
    private fun getString(@StringRes resId: Int): String =
        context.getString(resId)
}
