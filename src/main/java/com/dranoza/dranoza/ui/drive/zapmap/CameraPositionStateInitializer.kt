package com.dranoza.dranoza.ui.drive.zapmap

import com.google.maps.android.compose.CameraPositionState

// Creates a fresh camera position state and runs the given setup on it.
internal class CameraPositionStateInitializer(
    private val init: CameraPositionState.() -> Unit,
) : () -> CameraPositionState {
    /**
     * Every call builds a new state and applies init, so callers never share one camera position.
     */
    override fun invoke() = CameraPositionState().apply(init)
}
