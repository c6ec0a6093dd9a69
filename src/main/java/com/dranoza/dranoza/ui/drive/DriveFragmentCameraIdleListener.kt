/*
 * Map camera-idle listener that serves two fragments: id 0 calls
 * DriveFragment.fetchAddressFromLocation, and any other id calls SearchResultsFragment.rebuild,
 * each with the shared BooleanRef.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.GoogleMap
import com.dranoza.dranoza.ui.architecture.BaseVmFragment
import com.dranoza.dranoza.ui.book.SearchResultsFragment
import kotlin.jvm.internal.Ref

class DriveFragmentCameraIdleListener(
    @JvmField val ref: Ref.BooleanRef,
    @JvmField val fragment: BaseVmFragment,
    @JvmField val classId: Int
) : GoogleMap.OnCameraIdleListener {
    /**
     * The fragment must match the id; for example, id 0 paired with a SearchResultsFragment throws
     * ClassCastException.
     */
    override fun onCameraIdle() {
        when (classId) {
            0 -> DriveFragment.fetchAddressFromLocation(ref, fragment as DriveFragment)
            else -> SearchResultsFragment.rebuild(ref, fragment as SearchResultsFragment)
        }
    }
}
