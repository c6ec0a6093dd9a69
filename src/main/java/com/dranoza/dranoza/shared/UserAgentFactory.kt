/*
 * Builds the HTTP User-Agent value from the app's version name and code and the device's Android
 * build fields. As a singleton it is created once, so every caller shares one string.
 */
package com.dranoza.dranoza.shared

import android.os.Build

import com.dranoza.dranoza.helpers.PackageInfoHelper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * userAgent is computed in the initializer, so later assigning packageInfo does not change it.
 */
@Singleton
class UserAgentFactory @Inject constructor(
    var packageInfo: PackageInfoHelper
) {

    /**
     * Built once at construction, e.g. "Dranoza/<versionName> (com.zc.android <versionCode>)
     * Android/<release>.<securityPatch> (<fingerprint>)".
     */
    val userAgent =
        "Dranoza/${packageInfo.versionName()} (com.zc.android ${packageInfo.versionCode()}) " +
            "Android/${Build.VERSION.RELEASE}.${Build.VERSION.SECURITY_PATCH} (${Build.FINGERPRINT})"
}
