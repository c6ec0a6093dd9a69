/*
 * Routes a single-argument callback to one of eighteen DriveFragment handlers picked by classId.
 * The held fragment is always passed first and the cast value second, and the handler's result is
 * returned.
 */
package com.dranoza.dranoza.ui.drive

import android.view.View

/**
 * Both fields are fixed at construction, so one instance always runs the same handler.
 */
class DriveFragmentDriveTestCallback(
    @JvmField val fragment: DriveFragment,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Ids 6, 7, 8, 10, 13, 14 and 15 cast to View, and the rest to Unit, so a mismatched value
     * throws. Any id above 16 or below 0 runs driveTestLap.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> DriveFragment.drivePendingBooking(fragment, value as Unit)
        1 -> DriveFragment.drivePendingTrip(fragment, value as Unit)
        2 -> DriveFragment.drivePendingPendingReview(fragment, value as Unit)
        3 -> DriveFragment.driveJustAfterDropoff(fragment, value as Unit)
        4 -> DriveFragment.driveSoonPickup(fragment, value as Unit)
        5 -> DriveFragment.driveRightNowPickup(fragment, value as Unit)
        // Among ids 0 to 8, only the driveWhileDriving handlers take a View, so passing Unit here
        // throws ClassCastException.
        6 -> DriveFragment.driveWhileDrivingPickup(fragment, value as View)
        7 -> DriveFragment.driveWhileDrivingDropoff(fragment, value as View)
        8 -> DriveFragment.driveWhileDrivingLocate(fragment, value as View)
        9 -> DriveFragment.driveTestPendingBooking(fragment, value as Unit)
        10 -> DriveFragment.driveTestPendingTrip(fragment, value as View)
        11 -> DriveFragment.driveTestReservationEnd(fragment, value as Unit)
        12 -> DriveFragment.driveTestReservationCancel(fragment, value as Unit)
        13 -> DriveFragment.driveTestRemoteUnlock(fragment, value as View)
        14 -> DriveFragment.driveTestRemoteLockUnlock(fragment, value as View)
        15 -> DriveFragment.driveTestRemoteLockLock(fragment, value as View)
        // Id 16 is the last explicit id. Id 17 falls to driveTestLap like any other unlisted id.
        16 -> DriveFragment.driveTestEvent(fragment, value as Unit)
        else -> DriveFragment.driveTestLap(fragment, value as Unit)
    }
}
