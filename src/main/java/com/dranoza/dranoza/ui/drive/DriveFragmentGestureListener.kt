/*
 * Reports down, fling and single-tap events as consumed and hands the current move event of each
 * scroll to the supplied function, whose result decides whether the scroll is consumed.
 */
package com.dranoza.dranoza.ui.drive

import android.view.GestureDetector
import android.view.MotionEvent

internal abstract class DriveFragmentGestureListener(val scrollFunction : (e2 : MotionEvent) -> Boolean) : GestureDetector.OnGestureListener {
    /**
     * GestureDetector reports later scrolls and flings only when onDown returns true.
     */
    override fun onDown(e: MotionEvent): Boolean { return true }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return scrollFunction(e2)
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

}
