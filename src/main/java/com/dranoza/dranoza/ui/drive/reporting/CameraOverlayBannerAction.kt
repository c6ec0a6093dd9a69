/*
 * Closed set of actions the camera overlay banner reports: closing only.
 */
package com.dranoza.dranoza.ui.drive.reporting

sealed class CameraOverlayBannerAction {
    object CloseAction : CameraOverlayBannerAction()
}
