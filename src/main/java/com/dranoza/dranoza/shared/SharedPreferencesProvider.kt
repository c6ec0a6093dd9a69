/*
 * Exposes the app-private preferences store named below; context is field-injected, so
 * sharedPreferences must not be read before injection, and each read looks the store up again.
 */
package com.dranoza.dranoza.shared

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

class SharedPreferencesProvider @Inject constructor() {

    @Inject
    @field:ApplicationContext lateinit var context: Context

    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val SHARED_PREFERENCES_NAME = "DranozaPrefs"
    }
}
