/*
 * Shared tracking attribute name and option labels for the extension dialog's events.
 */
@file:JvmName("ExtendTripDialogViewModelKt")

package com.dranoza.dranoza.ui.drive.dialogs

const val SELECTED_OPTION_ATTRIBUTE_NAME = "Selected Option"
const val GOT_IT_OPTION = "Got It"
const val NEVER_MIND_OPTION = "Never Mind"
