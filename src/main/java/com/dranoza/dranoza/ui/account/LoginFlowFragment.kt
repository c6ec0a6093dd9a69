package com.dranoza.dranoza.ui.account

/**
 * Saved-state key and dialog fragment tags; values must stay stable across recreation.
 */
private const val SAVE_STATE_USERNAME_TAG = "SAVE_STATE_USERNAME_TAG"
private const val NO_INTERNET_DIALOG_FRAGMENT_TAG = "NO_INTERNET_DIALOG_FRAGMENT_TAG"
private const val PROBLEM_DIALOG_FRAGMENT_TAG = "LOGIN_PROBLEM_RESOLUTION_DIALOG"
private const val AUTHENTICATION_DIALOG_FRAGMENT_TAG = "AUTHENTICATION_DIALOG_FRAGMENT_TAG"
