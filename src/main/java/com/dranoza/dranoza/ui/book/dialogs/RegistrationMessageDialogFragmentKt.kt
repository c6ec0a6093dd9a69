@file:JvmName("RegistrationMessageDialogFragmentKt")

package com.dranoza.dranoza.ui.book.dialogs

/**
 * Fragment tag and argument key shared by the registration message dialog.
 */
const val REGISTRATION_MESSAGE_DIALOG_TAG = "REGISTRATION_MESSAGE_DIALOG_TAG"

internal const val KEY_MESSAGE = "message"
