/*
 * Hosts a Compose sheet in a dialog that is dismissed on back press or when the sheet reports a
 * click. onCreateView registers the back handler and returns the ComposeView. onStart runs once
 * the dialog exists, then makes the sheet container transparent and pins it expanded.
 */
package com.dranoza.dranoza.ui.book

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zc.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrystalClearFragment : Hilt_CrystalClearFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so the callback is removed with this view instead of
        // staying on the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                CrystalClearBottomSheet(onClick = {
                    dismiss()
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
            setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(this)
            // Undraggable and skipping collapsed, the sheet cannot be pulled smaller.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.skipCollapsed = true
        }
    }
}
