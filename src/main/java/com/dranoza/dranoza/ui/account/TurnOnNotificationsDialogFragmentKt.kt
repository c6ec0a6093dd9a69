/*
 * Holds a top-level string constant whose JVM facade class name is fixed by this annotation.
 */
@file:JvmName("TurnOnNotificationsDialogFragmentKt")

package com.dranoza.dranoza.ui.account

const val TURN_ON_NOTIFICATIONS_DIALOG_TAG = "TURN_ON_NOTIFICATIONS_DIALOG_TAG"
