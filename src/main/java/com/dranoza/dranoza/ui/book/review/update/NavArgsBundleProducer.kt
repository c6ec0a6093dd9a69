/*
 * Supplies the fragment's argument bundle for reading navigation arguments.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProducer(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Null arguments throw IllegalStateException naming the fragment, instead of yielding an empty
     * bundle.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
