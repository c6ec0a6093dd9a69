/*
 * Requests a place photo for an ImageView through the fragment's view model and the image loader
 * of its provider.
 */
package com.google.android.libraries.places.widget

import android.widget.ImageView
import com.google.android.libraries.places.internal.zzpo
import com.google.android.libraries.places.widget.internal.placedetails.zzbm
import com.google.android.libraries.places.widget.internal.placedetails.zzbq

internal suspend fun zzak(fragment: PlaceDetailsFragment, photo: zzbq, imageView: ImageView) {
    // A missing view model surfaces as an uninitialized lateinit property error.
    val viewModel = PlaceDetailsFragment.zzd(fragment)
        ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
    val provider = viewModel.zze()
    // With no provider, nothing is requested and the function returns quietly.
    if (provider != null) {
        val imageLoader = provider.zze()
        // The photo must be a zzbm; any other zzbq throws ClassCastException here.
        val uri = (photo as zzbm).zza()
        val callback = zzpo(imageView, zzaj(fragment))
        imageLoader.zza(uri, callback)
    }
}
