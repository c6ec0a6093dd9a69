/*
 * Lets both activities and fragments start screens for a result and hand back their hosting
 * FragmentActivity.
 */
package com.dranoza.dranoza.helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface ActivityStarter {
    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun getFragmentActivity(): FragmentActivity? {
        // A detached fragment throws from requireActivity, and any other implementer throws here,
        // so the result is never actually null.
        return when (this) {
            is FragmentActivity -> this
            is Fragment -> requireActivity()
            else -> error("no fragment activity for $this")
        }
    }
}
