/*
 * Shows a Compose maintenance screen that keeps the soft keyboard hidden and returns the user to
 * the previous screen once the view model signals it. onCreateView saves the window's soft input
 * mode, initializes the view model, renders MaintenanceScreen from viewState and routes its click
 * to goToDriveClicked. When navigateToDriveAction fires, an empty fragment result is posted under
 * MAINTENANCE_EXTRA before navigating up. Back presses show a snackbar whose action finishes and
 * removes the task, and onDestroyView restores the saved input mode.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaintenanceFragment : Hilt_MaintenanceFragment<MaintenanceViewModel>() {
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)
    override val viewModel: MaintenanceViewModel by viewModels()
    /**
     * Null when no mode is held, so onDestroyView only restores a mode that onCreateView captured.
     */
    private var previousSoftInputMode: Int? = null

    @VisibleForTesting
    fun showExitSnackBar() {
        // The fragment's view can be null here, for example once it has been destroyed, so the
        // binding root serves as the fallback anchor.
        val rootView = view ?: binding.root
        showNonPIISnackbar(rootView, R.string.application_exit_message,
            actionTextResourceId = R.string.application_exit_action,
            action = {
                this@MaintenanceFragment.requireActivity().finishAndRemoveTask()
            })
    }

    private fun navigateToDriveFragment() {
        val bundle = bundleOf()
        // The result is posted before navigateUp, so a listener on the parent fragment manager
        // receives it when this fragment is popped.
        parentFragmentManager.setFragmentResult(MAINTENANCE_EXTRA, bundle)
        findNavController().navigateUp()
    }

    private fun observeLiveData() {
        viewModel.apply {
            observeViewModelActions(this@MaintenanceFragment, this)

            observe(owner = this@MaintenanceFragment,
                liveData = viewModel.navigateToDriveAction,
                body = { navigateToDriveFragment() })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This sets the mode on the activity's window; the previous mode is restored when the view is destroyed.
        previousSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        viewModel.initialize()
        return ComposeView(requireContext()).apply {
            setContent {
                // Back press asks for confirmation before leaving the app
                LaunchedEffect(requireActivity().onBackPressedDispatcher) {
                    // The callback is tied to viewLifecycleOwner, so it is removed with the view.
                    // While active it consumes back presses, so the snackbar replaces normal back
                    // navigation.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner
                    ) {
                        showExitSnackBar()
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each new viewState value recomposes MaintenanceScreen.
                    val viewState = viewModel.viewState.collectAsState()

                    MaintenanceScreen(state = viewState,
                        onClick = { viewModel.goToDriveClicked() }
                    )
                }
            }
            // This runs once per view creation, with the fragment itself as the LiveData owner.
            observeLiveData()
        }
    }

    override fun onDestroyView() {
        // The mode is reset to null after restoring, so a later destroy without a fresh capture
        // leaves the window untouched.
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        previousSoftInputMode = null
        super.onDestroyView()
    }
}
