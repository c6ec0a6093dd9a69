/*
 * Relays camera-move-start events to DriveFragment, sending the shared boolean box and the move
 * reason to disableDarkMapMode when classId is 0 and to enableDarkMapMode otherwise.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Ref

class DriveFragmentDarkMapModeListener(
    @JvmField val ref: Ref.BooleanRef,
    @JvmField val classId: Int
) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        when (classId) {
            0 -> DriveFragment.disableDarkMapMode(ref, reason)
            else -> DriveFragment.enableDarkMapMode(ref, reason)
        }
    }
}
