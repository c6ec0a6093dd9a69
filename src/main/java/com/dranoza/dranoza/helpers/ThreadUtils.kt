/*
 * Compares the calling thread's looper with the main looper; a thread with no looper gives false.
 */
package com.dranoza.dranoza.helpers

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}
