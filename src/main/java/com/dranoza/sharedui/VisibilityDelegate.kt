package com.dranoza.sharedui

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that shows [view] for true and removes it from the layout (GONE) for false.
 */
class VisibilityDelegate(val view: View) : ReadWriteProperty<Any?, Boolean> {

    /**
     * INVISIBLE and GONE both read as false.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = view.visibility == View.VISIBLE

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
