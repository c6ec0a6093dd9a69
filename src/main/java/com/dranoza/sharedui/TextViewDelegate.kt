package com.dranoza.sharedui

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that shows a text in [view]. Unless [hideWhenEmpty] is false, the view is
 * hidden while the text is null or empty. [transform] converts the text before it is shown.
 */
class TextViewDelegate(
    val view: TextView,
    val hideWhenEmpty: Boolean = true,
    val transform: (CharSequence?) -> CharSequence? = { it }
) : ReadWriteProperty<Any?, CharSequence> {

    /**
     * Applies [textAppearance] to the view once, then behaves like the default delegate.
     */
    constructor(view: TextView, @StyleRes textAppearance: Int) : this(view) {
        view.setTextAppearance(textAppearance)
    }

    /**
     * Reads back the text the view shows, which is the transformed value, not the one last set.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence = view.text

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence) {
        view.text = transform(value)
        // Visibility follows the untransformed value, so text that a transform produces from empty
        // input still stays hidden.
        view.visibility = if (hideWhenEmpty && value.isEmpty()) View.GONE else View.VISIBLE
    }
}
