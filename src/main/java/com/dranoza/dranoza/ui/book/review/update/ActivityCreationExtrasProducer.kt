/*
 * Supplies creation extras for an activity-scoped view model, using the caller's producer when one
 * exists.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * The activity defaults apply only when no producer was given, because a producer's result is
     * never null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
