/*
 * Reference labelled onPlaceLoadFailed. Invoke forwards the receiver, cast to
 * PlaceDetailsCompactFragment, and the exception to PlaceDetailsCompactFragment.zzb.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzp(receiver: Any?) : Function1<Exception, Unit>, FunctionReferenceImpl(
    1, receiver, PlaceDetailsCompactFragment::class.java, "onPlaceLoadFailed",
    "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0
) {

    override fun invoke(exc: Exception) {
        PlaceDetailsCompactFragment.zzb(receiver as PlaceDetailsCompactFragment, exc)
    }

}
