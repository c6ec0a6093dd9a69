package com.dranoza.dranoza.ui.account.personalinfo.update.email

/**
 * Shared top-level value for the SMS channel type, so callers in this package use one literal.
 */
const val CHANNEL_TYPE_SMS = "sms"
