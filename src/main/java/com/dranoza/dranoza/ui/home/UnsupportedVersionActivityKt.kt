/*
 * Holds the intent extra keys, the fallback Play Store URL and the update request code.
 */
package com.dranoza.dranoza.ui.home

private const val TYPE_RELEASE = "release"

const val INSTALL_APP_URL = "market://details?id=com.zc.android"

const val MINIMUM_SUPPORT_APP_MESSAGE =
    "MINIMUM_SUPPORT_APP_MESSAGE"
const val DOWNLOAD_URL_EXTRA = "INSTALL_URL_EXTRA"
internal const val REQUEST_CODE_UPDATE = 4014
