/*
 * Returns the fragment's arguments Bundle, or throws IllegalStateException naming the fragment
 * when none were set.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
