/*
 * A card view that inflates its banner layout with itself as parent, reports taps on the close
 * button to a caller's listener as CloseAction, and fills its title and description text from a
 * ReportingCameraViewState.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.dranoza.dranoza.databinding.ViewCameraOverlayBannerBinding
import com.dranoza.libui.ViewHelper

class CameraOverlayBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding: ViewCameraOverlayBannerBinding =
        ViewCameraOverlayBannerBinding.inflate(ViewHelper.layoutInflater(this), this)

    private fun setActionListener(listener: (CameraOverlayBannerAction) -> Unit) {
        binding.closeButton.setOnClickListener {
            listener.invoke(CameraOverlayBannerAction.CloseAction)
        }
    }

    /**
     * Close taps reach no one until this is called; a later call replaces the earlier listener,
     * since a view keeps one click listener.
     */
    fun initView(listener: (CameraOverlayBannerAction) -> Unit) {
        setActionListener(listener)
    }

    fun setView(viewState: ReportingCameraViewState) {
        binding.title.setText(viewState.overlayTitle)
        binding.description.setText(viewState.overlayDescription)
    }
}
