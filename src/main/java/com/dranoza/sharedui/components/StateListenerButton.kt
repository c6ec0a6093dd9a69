package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatButton

/**
 * To use this:
 * [setOnClickListener]: The listener that gets called when button is enabled.
 * [setOnDisableClickListener]: Listener that gets called when button is *not* enabled.
 */
class StateListenerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatButton(context, attrs) {

    private var onDisableClickListener: View.OnClickListener? = null

    /**
     * Disabled listener fires only on ACTION_DOWN, so it runs once per press rather than for every
     * move or up event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Call the normal clickListener if it is enabled, otherwise call the custom one
        if (!isEnabled && event?.action == MotionEvent.ACTION_DOWN) {
            onDisableClickListener?.onClick(this)
        }

        // The event still goes to the superclass, so the normal disabled-button touch handling is
        // kept.
        return super.onTouchEvent(event)
    }

    fun setOnDisableClickListener(listener: OnClickListener?) {
        onDisableClickListener = listener
    }
}
