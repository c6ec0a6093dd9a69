/*
 * A bottom sheet dialog that explains fuel is included, using UK or US text chosen by a boolean
 * flag. getInstance stores the flag in the fragment arguments. onViewCreated reads it back,
 * expands the sheet, turns off dragging and fills in the text. The close button and the got-it
 * button both just dismiss the dialog.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogFuelIncludedBottomSheetBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

/**
 * Key written by getInstance and read back in onViewCreated.
 */
private const val ARG_IS_UK_USER = "ARG_IS_UK_USER"

const val FUEL_BOTTOM_SHEET_TAG = "FUEL_BOTTOM_SHEET_TAG"

class FuelIncludedBottomSheet : BaseBottomSheetDialogFragment() {

    override val binding by viewBinding(DialogFuelIncludedBottomSheetBinding::inflate)

    private fun DialogFuelIncludedBottomSheetBinding.fillWithUkContent() {
        title.setText(R.string.fuel_bottom_sheet_title_UK)
        descriptionFirst.setText(R.string.fuel_bottom_sheet_description_first_UK)
        descriptionSecond.setText(R.string.fuel_bottom_sheet_description_second_UK)
    }

    private fun DialogFuelIncludedBottomSheetBinding.fillWithUsContent() {
        title.setText(R.string.fuel_bottom_sheet_title_US)
        descriptionFirst.setText(R.string.fuel_bottom_sheet_description_first_US)
        descriptionSecond.setText(R.string.fuel_bottom_sheet_description_second_US)
    }

    private fun initDialog(isUKUser: Boolean) {
        with(binding) {
            when (isUKUser) {
                true -> fillWithUkContent()
                false -> fillWithUsContent()
            }

            closeButton.setOnClickListener { dismiss() }
            buttonGotIt.setOnClickListener { dismiss() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior belongs to the sheet container that holds the binding's root, so it is
        // looked up from the root's parent. The cast fails if the root has no parent yet.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, the sheet cannot be swiped down, so the buttons are the visible way
        // to close it.
        bottomSheetBehavior.isDraggable = false
        // If the arguments or the key are missing, the flag is false, so US content is shown.
        val isUKUser = arguments?.getBoolean(ARG_IS_UK_USER, false) ?: false
        initDialog(isUKUser)
    }

    companion object {
        /**
         * Use this factory rather than the bare constructor, so that the UK flag is placed in the
         * arguments that onViewCreated reads.
         */
        fun getInstance(isUKUser: Boolean) = FuelIncludedBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_UK_USER, isUKUser)
            }
        }
    }
}
