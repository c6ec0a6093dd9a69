package com.dranoza.dranoza.helpers

import android.util.Log
import javax.inject.Inject

/**
 * Thin wrapper over android.util.Log so that classes can be handed a logger (and tests a fake).
 */
open class LogHelper @Inject constructor() {

    open fun d(tag: String?, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmOverloads
    open fun e(tag: String?, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.orEmpty(), throwable)
    }
}
