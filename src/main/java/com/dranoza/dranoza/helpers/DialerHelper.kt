/*
 * Opens the phone dialer, falling back to a bundled member services number when none is given.
 * getMemberServicesPhoneNumber logs an exception and returns the string resource for null or empty
 * input; for example, null and "" both give the resource number, while "123" comes back unchanged.
 * startDialer builds an ACTION_DIAL intent and launches it only when IntentHelper accepts it.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dranoza.dranoza.R

import javax.inject.Inject

/**
 * Scheme prefix for TEL intent.
 */
const val TEL_URI = "tel:"

/**
 * Exception for logging when emptyMemberServicesPhoneNumber.
 */
val MEMBER_SERVICES_PHONE_IS_EMPTY_EXCEPTION =
    IllegalArgumentException("memberServicesPhone is empty")

/**
 * Helper class to support dialing phone number through intent call.
 */
class DialerHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val intentHelper: IntentHelper,
    val loggingHelper: LoggingHelper
) {
    fun getMemberServicesPhoneNumber(memberServicesPhoneNumber: String? = null): String {
        var phoneNumber = memberServicesPhoneNumber
        if (memberServicesPhoneNumber.isNullOrEmpty()) {
            loggingHelper.logException(MEMBER_SERVICES_PHONE_IS_EMPTY_EXCEPTION)
            phoneNumber = context.getString(R.string.dranoza_phone_number)
        }

        return phoneNumber!!
    }

    // Returns true only when the activity was started, through the early return inside also.
    // FLAG_ACTIVITY_NEW_TASK is needed because the context is the application context, not an
    // activity. Otherwise let returns false.
    fun startDialer(phoneNumber: String): Boolean =
        Intent(Intent.ACTION_DIAL, Uri.parse("$TEL_URI$phoneNumber"))
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                if (intentHelper.isIntentSafe(it)) {
                    context.startActivity(it)
                    return true
                }
            }.let {
                return false
            }
}
