/*
 * Callback over a DriveViewModel: classId 0 hands a Unit to DriveFragment.bindService, 1 passes a
 * Result to setResult, and any other value casts the argument to GeoPosition for
 * setLastKnownPosition.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.GeoPosition

class DriveFragmentDriveViewModelCallback(
    @JvmField val model: DriveViewModel,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> DriveFragment.bindService(model, value as Unit)
        1 -> DriveViewModel.setResult(model, value as Result<*>)
        else -> DriveViewModel.setLastKnownPosition(model, value as GeoPosition)
    }
}
