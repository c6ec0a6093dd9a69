/*
 * Holds the bundle key under which the dialog stores its details.
 */
@file:JvmName("RequestDetailsDialogKt")

package com.dranoza.dranoza.ui.dev.history

internal const val DETAILS_BUNDLE_KEY = "REQUEST_DETAILS"
