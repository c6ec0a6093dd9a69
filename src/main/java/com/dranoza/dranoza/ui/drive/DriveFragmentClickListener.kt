/*
 * Forwards a view click to one of twenty-one static DriveFragment handlers, picked by the integer
 * fixed at construction, so a single listener class can be attached to many views, each with its
 * own number.
 */
package com.dranoza.dranoza.ui.drive

import android.view.View

/**
 * Both fields are set once; classId only chooses the branch, and the fragment is passed to the
 * chosen handler unchanged.
 */
class DriveFragmentClickListener(
    @JvmField val fragment: DriveFragment,
    @JvmField val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Numbers 0 to 19 map one to one onto handlers; any other value, negative included, falls
        // to driveFragmentIdentifyCarClickListener, and the view, which may be null, is passed on
        // as given.
        when (classId) {
            0 -> DriveFragment.driveTestPendingBookingClick(fragment, view)
            1 -> DriveFragment.driveTestPendingTripClick(fragment, view)
            2 -> DriveFragment.driveTestReservationEndClick(fragment, view)
            3 -> DriveFragment.driveTestReservationCancelClick(fragment, view)
            4 -> DriveFragment.driveTestRemoteUnlockClick(fragment, view)
            5 -> DriveFragment.driveTestRemoteLockUnlockClick(fragment, view)
            6 -> DriveFragment.driveTestRemoteLockLockClick(fragment, view)
            7 -> DriveFragment.driveTestLapClick(fragment, view)
            8 -> DriveFragment.driveLocateCarClick(fragment, view)
            9 -> DriveFragment.driveRightNowPickupClick(fragment, view)
            10 -> DriveFragment.driveSoonPickupBinding(fragment, view)
            11 -> DriveFragment.drivePendingBookingClick(fragment, view)
            12 -> DriveFragment.drivePendingReview(fragment, view)
            13 -> DriveFragment.driveFragmentJustAfterDropoffCard(fragment, view)
            14 -> DriveFragment.mTrackMax(fragment, view)
            15 -> DriveFragment.drivePendingTripClick(fragment, view)
            16 -> DriveFragment.drivePendingCard(fragment, view)
            17 -> DriveFragment.driveFragmentResultClick(fragment, view)
            18 -> DriveFragment.driveIdentifyCarClickListener(fragment, view)
            19 -> DriveFragment.driveFragmentEndTripClickListener(fragment, view)
            else -> DriveFragment.driveFragmentIdentifyCarClickListener(fragment, view)
        }
    }
}
