/*
 * Tracks foreground state from start and stop events, recording it both in a volatile in-process
 * flag and in private shared preferences. The preference survives process death, but the in-memory
 * flag begins as false in each new process, so a stale stored true is never trusted alone.
 */
package com.dranoza.dranoza.shared.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(@ApplicationContext context: Context) : DefaultLifecycleObserver {

    private val sharedPreferences = context.getSharedPreferences(PREF_VALUE_TAG, Context.MODE_PRIVATE)

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        isStartedInProcess = true
        sharedPreferences.edit {
            putBoolean(PREF_VALUE_TEXT, true)
        }
    }

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        isStartedInProcess = false
        sharedPreferences.edit {
            putBoolean(PREF_VALUE_TEXT, false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Returns false until onStart has run in this process and written the flag.
     */
    fun isAppInForeGround(): Boolean {
        return isStartedInProcess && sharedPreferences.getBoolean(PREF_VALUE_TEXT,false)
    }
}

private const val PREF_VALUE_TAG = "app_prefs"
private const val PREF_VALUE_TEXT = "is_in_foreground"

@Volatile
private var isStartedInProcess = false
