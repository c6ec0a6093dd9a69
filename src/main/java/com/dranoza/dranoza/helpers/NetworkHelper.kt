/*
 * Reports whether the device is online through the system ConnectivityManager, which is read
 * afresh from the application context on each call. The capabilities of the active network decide
 * the answer when they exist. isConnected only delegates, so a test double that overrides
 * isNetworkAvailable changes both answers.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Answers whether the device currently has a network connection.
 */
@Singleton
open class NetworkHelper @Inject constructor(@ApplicationContext private val context: Context) {

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    open fun isNetworkAvailable(): Boolean {
        val manager = connectivityManager ?: return false
        val network = manager.activeNetwork
        if (network != null) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // Reached when there is no active network or it has no capabilities; the older NetworkInfo
        // flag is used then, and a null NetworkInfo counts as offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    open fun isConnected(): Boolean = isNetworkAvailable()
}
