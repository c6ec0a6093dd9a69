/*
 * Shows a modal bottom sheet dialog whose Compose content is built from a BottomSheetData
 * parcelable carried in the fragment arguments. Callers go through showBottomSheet, which stores
 * the data under BOTTOM_SHEET_DATA and shows the fragment. onCreateView reads that data back when
 * composing, closes the dialog on dismiss, and sends link clicks to the view model.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Key shared by showBottomSheet when writing and onCreateView when reading; both must use the same
 * value.
 */
private const val BOTTOM_SHEET_DATA = "BOTTOM_SHEET_DATA"

@AndroidEntryPoint
class ModalBottomSheetFragment : Hilt_ModalBottomSheetFragment() {

    private val viewModel: ModalBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // If there are no arguments or no parcelable under the key, bottomSheetData is
                // null and nothing is composed.
                val bottomSheetData = arguments?.let { args ->
                    @Suppress("DEPRECATION") // In API 33 they deprecated the getParcelable method
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable(
                            BOTTOM_SHEET_DATA,
                            BottomSheetData::class.java
                        )
                    } else {
                        args.getParcelable(BOTTOM_SHEET_DATA)
                    }
                }
                bottomSheetData?.let {
                    ModalBottomSheet(
                        data = it,
                        onDismiss = { dismiss() },
                        onLinkClick = { url -> viewModel.showViewPolicy(url) }
                    )
                }
            }
        }

        observeLiveData()

        return view
    }

    private fun observeLiveData() {
        // Registered on every onCreateView, so the view model's actions are handled while the view
        // exists.
        observeViewModelActions(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Use full screen height of the device on launch for the bottom sheet dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /**
         * Putting the data in the arguments Bundle lets it be restored when the fragment is
         * recreated. The fragment is shown tagged with its class simple name, and the new instance
         * is returned.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            bottomSheetData: BottomSheetData
        ): ModalBottomSheetFragment {
            val modalBottomSheetFragment = ModalBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BOTTOM_SHEET_DATA, bottomSheetData)
                }
            }
            modalBottomSheetFragment.show(fragmentManager, ModalBottomSheetFragment::class.java.simpleName)
            return modalBottomSheetFragment
        }
    }
}
