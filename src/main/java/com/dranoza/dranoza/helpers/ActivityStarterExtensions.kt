/*
 * Resolves a starter to its Activity. A detached fragment gives null, and other implementers fail
 * the cast.
 */
package com.dranoza.dranoza.helpers

import android.app.Activity
import androidx.fragment.app.Fragment

val ActivityStarter.activity get() =
    when (this) {
        is Activity -> this
        else -> (this as Fragment).activity
    }
