/*
 * Exposes the debug flag, device model, SDK level and build type as injectable singleton fields,
 * with internal and release flags derived from the build type.
 */
package com.dranoza.dranoza.shared

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuildConfigAdapter @Inject constructor() {
    val isDebug = com.dranoza.dranoza.BuildConfig.DEBUG
    val model = android.os.Build.MODEL
    val SDK_INT = android.os.Build.VERSION.SDK_INT
    val buildType = com.dranoza.dranoza.BuildConfig.BUILD_TYPE
    val isInternal = buildType == "internal"
    val isRelease = buildType == "release"
}
