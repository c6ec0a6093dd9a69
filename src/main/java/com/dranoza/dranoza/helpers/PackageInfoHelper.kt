/*
 * Reads the app's own package info to give its version name, version code and API level.
 * findPackageInfo picks the getPackageInfo overload that suits the running API level and wraps
 * NameNotFoundException in IllegalStateException. Each version call asks the package manager again
 * rather than caching the result.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PackageInfoHelper @Inject constructor(@ApplicationContext private val context: Context) {

    @Throws(IllegalStateException::class)
    private fun findPackageInfo(): PackageInfo {
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            return getPackageInfoCompat(packageManager, packageName)
        } catch (exception: PackageManager.NameNotFoundException) {
            throw IllegalStateException(exception)
        }
    }

    /**
     * Version-aware wrapper for getting [PackageInfo].
     *
     * @throws PackageManager.NameNotFoundException If a package with the given name cannot be found on the system.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getPackageInfoCompat(packageManager: PackageManager, packageName: String): PackageInfo =
            when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.TIRAMISU..Int.MAX_VALUE -> {
                    // From API 33 the flags object is used; a value of 0 asks for no extra fields.
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                }
                else -> {
                    // Below API 33 only the int-flags overload is available.
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
                }
            }

    fun apiLevel(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun versionCode(): String {
        return PackageInfoCompat.getLongVersionCode(findPackageInfo()).toString()
    }

    fun versionCodeInt(): Int {
        // toInt keeps only the low 32 bits of the long version code, so a value above
        // Int.MAX_VALUE wraps around.
        return PackageInfoCompat.getLongVersionCode(findPackageInfo()).toInt()
    }

    fun versionName(): String {
        // A null versionName becomes an empty string, which also feeds the app_version attribute.
        return findPackageInfo().versionName ?: ""
    }
}
