/*
 * Registers itself on the RecyclerView when constructed and runs a task once a view is on screen.
 * If the view's top is above the list's top, the task is stored and the list smooth-scrolls to the
 * given index. The task then runs when scrolling next goes idle; otherwise it runs at once.
 */
package com.dranoza.dranoza.ui.shared

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.helpers.getTopOfViewInScreenCoordinates

class ScrollController(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    private var onIdleTask: Runnable = Runnable {}

    init {
        recyclerView.addOnScrollListener(this)
    }

    fun makeVisibleThenRun(
        viewToRunTaskFor: View,
        indexToScrollTo: Int,
        whenVisibleTask: Runnable
    ) {
        val withinHeader = getTopOfViewInScreenCoordinates(viewToRunTaskFor) <
            getTopOfViewInScreenCoordinates(recyclerView)

        if (withinHeader) {
            // Only one task is pending at a time, so a second call before idle replaces the first.
            onIdleTask = whenVisibleTask
            recyclerView.smoothScrollToPosition(indexToScrollTo)
        } else {
            whenVisibleTask.run()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val task = onIdleTask
            // Clearing before running keeps any task that the running task stores itself.
            onIdleTask = EmptyRunnable.EMPTY_RUNNABLE
            task.run()
        }
    }
}
