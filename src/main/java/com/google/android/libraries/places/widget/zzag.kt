/*
 * Bound reference labelled onPlaceLoadFailed. Invoke casts the receiver to PlaceDetailsFragment
 * and passes it, with the exception, to PlaceDetailsFragment.zzb.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzag(receiver: Any?) : Function1<Exception, Unit>, FunctionReferenceImpl(
    1, receiver, PlaceDetailsFragment::class.java, "onPlaceLoadFailed",
    "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0
) {

    override fun invoke(e: Exception) {
        PlaceDetailsFragment.zzb(receiver as PlaceDetailsFragment, e)
    }

}
