/*
 * Defines the fragment tags for the add-credit sheet and the no-connection dialog.
 */
package com.dranoza.dranoza.ui.account.credits

private const val ADD_CREDIT_BOTTOM_SHEET_DIALOG_TAG = "ADD_CREDIT_TAG"

private const val NO_INTERNET_CONNECTION_DIALOG_TAG = "NO_INTERNET_CONNECTION_TAG"
