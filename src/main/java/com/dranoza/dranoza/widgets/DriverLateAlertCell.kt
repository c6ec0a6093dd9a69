/*
 * Inflates the late-driver alert row into this layout and wires a click handler on it. setTracking
 * must run before any click, because the click handler reads the lateinit tracker and attribute it
 * stores. The viewed action is recorded once per cell instance. A click records a second action,
 * then forwards to a callback looked up from the view's context.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker

class DriverLateAlertCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set on the first setTracking call, so later calls replace tracker and attribute but do not
     * record the viewed action again.
     */
    private var hasEventBeenTracked: Boolean = false
    private lateinit var eventAttribute: EventAttribute
    private lateinit var tracker: Tracker

    init {
        LayoutInflater.from(context).inflate(R.layout.driver_late_item, this)
        initialise()
    }

    fun setTracking(tracker: Tracker, attribute: EventAttribute) {
        this.eventAttribute = attribute
        this.tracker = tracker
        if (!hasEventBeenTracked) {
            tracker.track(Tracker.TrackableAction.VIEWED_LATE_ABUTTING_BANNER, attribute)
            hasEventBeenTracked = true
        }
    }

    private fun initialise() {
        // A click before setTracking throws, since tracker and eventAttribute are still
        // uninitialised lateinit fields.
        findViewById<ConstraintLayout>(R.id.driver_late_row).setOnClickListener {
            tracker.track(
                Tracker.TrackableAction.PREDICTED_LATE_ALERT_DISPLAYED,
                eventAttribute
            )
            findListener()?.onDriverLateClicked()
        }
    }

    // The callback is the hosting activity itself, or else the first of its fragments implementing it.
    private fun findListener(): DriverLateAlertCallback? {
        return when (context) {
            is DriverLateAlertCallback -> {
                context as DriverLateAlertCallback
            }
            else -> {
                // A context that is neither a callback nor an AppCompatActivity makes this cast
                // throw a ClassCastException.
                val activity = (context as AppCompatActivity)
                // If no fragment implements the callback, find returns null and the click ends
                // after tracking.
                val frag = activity.supportFragmentManager.fragments.find { it is DriverLateAlertCallback }
                frag as DriverLateAlertCallback?
            }
        }
    }
}
