package com.dranoza.dranoza.helpers

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.core.view.children
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Adds a focus change listener to this view, keeping any listener that is already set so both are notified.
 */
fun View.addOnFocusChangeListener(listener: View.OnFocusChangeListener) {
    val existing = onFocusChangeListener
    // The earlier listener is wrapped rather than replaced, so it still runs first and the new one
    // runs after it. This lets hints and focus scrolling share one field.
    val new = if (existing != null) {
        View.OnFocusChangeListener { v, hasFocus ->
            existing.onFocusChange(v, hasFocus)
            listener.onFocusChange(v, hasFocus)
        }
    } else {
        listener
    }
    onFocusChangeListener = new
}

/**
 * Finds the [TextInputLayout] that [TextInputEditText] belongs to.
 */
private fun TextInputEditText.findTextInputLayout(): TextInputLayout? {
    var parent: ViewParent? = parent
    // Walks up the ancestors until a TextInputLayout is found. If there is none, this returns null
    // and setHints does nothing.
    while (parent != null && parent !is TextInputLayout) {
        parent = parent.parent
    }
    return parent as TextInputLayout?
}

/**
 * Sets the short and long hints that will change depending on whether or not the field currently has focus or not.
 */
fun TextInputEditText.setHints(@StringRes shortHint: Int, @StringRes longHint: Int) {
    findTextInputLayout()?.setHints(shortHint, longHint, this)
}

private fun TextInputLayout.setHints(
    @StringRes shortHint: Int,
    @StringRes longHint: Int,
    editText: TextInputEditText,
) {
    editText.addOnFocusChangeListener { view, hasFocus ->
        hint =  when {
            hasFocus -> {
                context.getString(shortHint)
            }
            (view as TextInputEditText).text?.isBlank() == true -> {
                context.getString(longHint)
            }
            else -> {
                context.getString(shortHint)
            }
        }
    }
}

private fun ScrollView.addFocusScroller(scrollerChild: View, offset: Int) {
    // Recurses through groups so that only leaf views get a listener. Only views present at the
    // time of this call are covered.
    if (scrollerChild is ViewGroup) {
        scrollerChild.children.forEach {
            addFocusScroller(it, offset)
        }
    } else {
        scrollerChild.addOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollToView(v, offset)
            }
        }
    }
}

/*
    Ensures, as best as possible, that the child view that is focused is at the top of the Scrollview
 */
fun ScrollView.keepFocusedChildAtTop(offset: Int) {
    // Only the first child is walked, since a ScrollView hosts a single direct child.
    getChildAt(0)?.also { child ->
        addFocusScroller(child, offset)
    }
}

/**
 * Calculates the distance from the top of the containing [ViewGroup] of a [View] which itself is embedded within this
 * [ViewGroup].
 */
private fun View.distanceFromTop(container: ViewGroup): Int {
    var childTop = top
    var viewParent = this
    // Adds each ancestor's top until the container is reached, so the view must be a descendant of
    // the container. For example, top 40 inside a layout at top 100 gives 140.
    while (viewParent.parent != container) {
        viewParent = viewParent.parent as View
        childTop += viewParent.top
    }
    return childTop
}

fun ScrollView.scrollToView(view: View, offset: Int) {
    // Subtracting the offset leaves the view that many pixels below the visible top. The
    // horizontal position is always 0.
    smoothScrollTo(0, view.distanceFromTop(this) - offset)
}
