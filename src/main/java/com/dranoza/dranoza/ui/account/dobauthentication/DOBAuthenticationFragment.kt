/*
 * Declares file-private string keys, two dialog tags and a 500-millisecond delay constant for the
 * birthdate authentication screen.
 */
package com.dranoza.dranoza.ui.account.dobauthentication

private const val MEMBER_SERVICE_PHONE_NUMBER = "MEMBER_SERVICE_PHONE_NUMBER"
private const val SHOW_DATEPICKERDIALOG_TIME_DELAYED = 500L

private const val RETRIES_REMAINING_DIALOG_TAG = "retries_remaining"
private const val ACCOUNT_LOCKED_DIALOG_TAG = "account_locked"
