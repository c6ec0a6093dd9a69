/*
 * Runs an action at once, then replays the click to another listener after delayMillis.
 */
package com.dranoza.dranoza.helpers

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

class ImmediateAndDelayedOnClickListener(
    private val immediateAction: Runnable,
    private val delayedListener: View.OnClickListener,
    private val delayMillis: Long
) : View.OnClickListener {
    override fun onClick(view: View) {
        immediateAction.run()
        // The view is held weakly, so the delayed listener may receive null if the view is
        // collected first.
        val reference = WeakReference(view)
        // On a thread without a looper, the delayed click is skipped.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                delayedListener.onClick(reference.get())
            }, delayMillis)
        }
    }
}
