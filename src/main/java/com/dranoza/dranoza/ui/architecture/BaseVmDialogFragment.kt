/*
 * Base dialog fragment that wires a view model's no-internet, show-bottom-sheet and
 * hide-bottom-sheet actions to dialogs hosted by this fragment. Observation starts in onCreate,
 * and the view is the subclass's binding root. Sheets and the no-internet dialog go on the child
 * fragment manager, so they belong to this dialog rather than to its activity.
 */
package com.dranoza.dranoza.ui.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetHost

abstract class BaseVmDialogFragment<T : BaseViewModel> : DialogFragment(),
    BottomSheetHost by BottomSheetHostDelegate() {

    abstract val viewModel: T
    abstract val binding: ViewBinding

    private fun hideBottomSheetDialog() {
        bottomSheetDialog?.dismissAllowingStateLoss()
    }

    private fun observeLiveData() {
        observe(viewModel.actionShowNoInternetDialog) {
            NoInternetDialogFragment().show(childFragmentManager, "")
        }
        observe(viewModel.eventShowBottomSheetDialog, ::showBottomSheetDialog)
        observe(viewModel.actionHideBottomSheetDialog) {
            hideBottomSheetDialog()
        }
    }

    internal fun showBottomSheetDialog(bottomSheetData: BottomSheetData) {
        showBottomSheet(bottomSheetData, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered in onCreate, before any view exists.
        observeLiveData()
    }

    /**
     * The binding must already be inflated when the framework asks for the view, because the
     * inflater and container are ignored.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root
}
