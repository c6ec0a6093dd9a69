/*
 * Bound function reference labelled updateUi. Invoke casts the receiver to
 * PlaceDetailsCompactFragment and passes it, with the Place, to PlaceDetailsCompactFragment.zza.
 */
package com.google.android.libraries.places.widget

import com.google.android.libraries.places.api.model.Place
import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzo(receiver: Any?) : Function1<Place, Unit>, FunctionReferenceImpl(
    1, receiver, PlaceDetailsCompactFragment::class.java, "updateUi",
    "updateUi(Lcom/google/android/libraries/places/api/model/Place;)V", 0
) {

    override fun invoke(place: Place) {
        PlaceDetailsCompactFragment.zza(receiver as PlaceDetailsCompactFragment, place)
    }

}
