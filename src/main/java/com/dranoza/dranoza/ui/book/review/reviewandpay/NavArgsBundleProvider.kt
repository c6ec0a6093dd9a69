/*
 * Supplies the fragment's arguments Bundle on demand, failing with IllegalStateException from
 * error() when the fragment has no arguments.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
