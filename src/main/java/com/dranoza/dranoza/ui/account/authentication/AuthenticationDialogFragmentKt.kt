/*
 * Holds string constants for the authentication dialog; each value equals its own name.
 */
package com.dranoza.dranoza.ui.account.authentication

const val SHOW_SKIP = "SHOW_SKIP"
private const val AUTHENTICATION_DIALOG_TAG = "AUTHENTICATION_DIALOG_TAG"
