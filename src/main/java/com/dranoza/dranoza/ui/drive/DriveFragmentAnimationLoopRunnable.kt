/*
 * Runnable that calls DriveFragment.beginAnimationLoop for id 0 and DriveFragment.onAnimationEnd
 * for any other id.
 */
package com.dranoza.dranoza.ui.drive

class DriveFragmentAnimationLoopRunnable(
    @JvmField val fragment: DriveFragment,
    @JvmField val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DriveFragment.beginAnimationLoop(fragment)
            else -> DriveFragment.onAnimationEnd(fragment)
        }
    }
}
