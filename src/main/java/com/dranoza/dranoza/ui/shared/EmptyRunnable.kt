package com.dranoza.dranoza.ui.shared

/**
 * A task that does nothing: the default for a Runnable slot that has no work yet.
 */
enum class EmptyRunnable : Runnable {
    EMPTY_RUNNABLE;

    override fun run() {
        // nothing to do
    }
}
