/*
 * One-argument callback in which classId picks which of thirty DriveFragment static functions
 * receives the fragment and the value, and that function's result is returned. Id 0 expects a
 * View, ids 1 to 28 expect Unit, and the fallback branch expects a PermissionsRequest. The value
 * is cast before the call, so the chosen function receives an already typed argument.
 */
package com.dranoza.dranoza.ui.drive

import android.view.View
import com.dranoza.dranoza.shared.PermissionsRequest

class DriveFragmentCardCallback(
    @JvmField val fragment: DriveFragment,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
    /**
     * A value of the wrong type throws ClassCastException; for example, id 0 given Unit fails. Ids
     * 29, 30 or -1 all go to nullPermissionCallback and must carry a PermissionsRequest.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> DriveFragment.drivePendingBookingCard(fragment, value as View)
        1 -> DriveFragment.drivePendingTripCard(fragment, value as Unit)
        2 -> DriveFragment.drivePendingPendingReviewCard(fragment, value as Unit)
        3 -> DriveFragment.driveJustAfterDropoffCard(fragment, value as Unit)
        4 -> DriveFragment.driveSoonPickupCard(fragment, value as Unit)
        5 -> DriveFragment.driveRightNowPickupCard(fragment, value as Unit)
        6 -> DriveFragment.driveIdentifyCar(fragment, value as Unit)
        7 -> DriveFragment.driveWhileDrivingNav(fragment, value as Unit)
        8 -> DriveFragment.driveLocateCar(fragment, value as Unit)
        9 -> DriveFragment.driveTest(fragment, value as Unit)
        // Id 10 calls showPermissionsRequest with Unit; only the fallback branch receives a
        // PermissionsRequest value.
        10 -> DriveFragment.showPermissionsRequest(fragment, value as Unit)
        // Ids 11 through 28 reach the functions whose names start with null, and like ids 1 to 10
        // they take Unit.
        11 -> DriveFragment.nullPendingBookingClickListener(fragment, value as Unit)
        12 -> DriveFragment.nullPendingReviewClickListener(fragment, value as Unit)
        13 -> DriveFragment.nullLeaveReviewListener(fragment, value as Unit)
        14 -> DriveFragment.nullBookAgainListener(fragment, value as Unit)
        15 -> DriveFragment.nullPendingTripClickListener(fragment, value as Unit)
        16 -> DriveFragment.nullSoonPickupDetailsButtonClickListener(fragment, value as Unit)
        17 -> DriveFragment.nullSoonPickupExtraInfoClickListener(fragment, value as Unit)
        18 -> DriveFragment.nullSoonPickupUnlockButtonClickListener(fragment, value as Unit)
        19 -> DriveFragment.nullRightNowPickupUnlockButtonClickListener(fragment, value as Unit)
        20 -> DriveFragment.nullRightNowPickupExtraInfoClickListener(fragment, value as Unit)
        21 -> DriveFragment.nullRightNowPickupDetailsButtonClickListener(fragment, value as Unit)
        22 -> DriveFragment.nullSoonPickupDismissButtonClickListener(fragment, value as Unit)
        23 -> DriveFragment.nullRightNowPickupDismissButtonClickListener(fragment, value as Unit)
        24 -> DriveFragment.nullHoverButtonListener(fragment, value as Unit)
        25 -> DriveFragment.nullIdentifyCarClickListener(fragment, value as Unit)
        26 -> DriveFragment.nullWhileDrivingEndTripClickListener(fragment, value as Unit)
        27 -> DriveFragment.nullIdentifyCarEndTripClickListener(fragment, value as Unit)
        28 -> DriveFragment.nullRecenterClickListener(fragment, value as Unit)
        else -> DriveFragment.nullPermissionCallback(fragment, value as PermissionsRequest)
    }
}
