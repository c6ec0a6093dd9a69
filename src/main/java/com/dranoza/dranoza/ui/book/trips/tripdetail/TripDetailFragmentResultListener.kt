/*
 * Two-argument callback that casts its key to String and its payload to Bundle, then passes both,
 * with the fragment, to one of two static cases.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Bundle

public final class TripDetailFragmentResultListener(
    val fragment: TripDetailFragment,
    val classId: kotlin.Int) : (kotlin.Any?, kotlin.Any?) -> kotlin.Any? {
    /**
     * Id 0 picks lambda10Case0 and any other id picks lambda10Case1; a non-String key or a
     * non-Bundle payload throws ClassCastException.
     */
    public override operator fun invoke(key: kotlin.Any?, bundle: kotlin.Any?): kotlin.Any? = when (classId) {
            0 -> TripDetailFragment.lambda10Case0(fragment, key as kotlin.String, bundle as Bundle)
            else -> TripDetailFragment.lambda10Case1(fragment, key as kotlin.String, bundle as Bundle)
    }
}
