/*
 * Bound function reference labelled updateUi. Invoking it with a Place calls
 * PlaceDetailsFragment.zza with the receiver and that place. The receiver must be a non-null
 * PlaceDetailsFragment, or the cast throws.
 */
package com.google.android.libraries.places.widget

import com.google.android.libraries.places.api.model.Place
import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzaf(receiver: Any?) : Function1<Place, Unit>, FunctionReferenceImpl(
    1, receiver, PlaceDetailsFragment::class.java, "updateUi",
    "updateUi(Lcom/google/android/libraries/places/api/model/Place;)V", 0
) {

    override fun invoke(place: Place) {
        PlaceDetailsFragment.zza(receiver as PlaceDetailsFragment, place)
    }

}
