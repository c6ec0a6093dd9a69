/*
 * Stores each drawable resource id assigned through the property and shows it in the image view;
 * reads return the stored id, not the view's image.
 */
package com.dranoza.sharedui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that shows a drawable resource in [imageView].
 */
class ImageViewDelegate(val imageView: ImageView) : ReadWriteProperty<Any?, Int> {

    /**
     * Reads give 0 until the first assignment.
     */
    @DrawableRes
    var imageResource: Int = 0

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = imageResource

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        imageResource = value
        imageView.setImageResource(value)
    }
}
