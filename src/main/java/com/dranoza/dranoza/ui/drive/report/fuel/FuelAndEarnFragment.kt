/*
 * Shows terms text supplied by the view model and routes taps on the toolbar info item and the
 * fuel card button to view-model calls that open web pages. onCreateView first registers a back
 * handler, then onViewCreated sets up the toolbar, subscribes to view-model actions and state, and
 * attaches the button listener. State flows one way: the view model posts FuelAndEarnViewState and
 * updateView copies its termsText into the layout.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentFuelAndEarnBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FuelAndEarnFragment : Hilt_FuelAndEarnFragment<FuelAndEarnViewModel>() {
    override val binding by viewBinding(FragmentFuelAndEarnBinding::inflate)

    override val viewModel by viewModels<FuelAndEarnViewModel>()

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Each state the view model posts goes to updateView, which reads only termsText.
        observe(viewModel.viewStateLiveData, ::updateView)
    }

    private fun setupListeners() {
        binding.useFuelCardItem.buttonView.setOnClickListener { viewModel.onReimburseLinkClicked() }
    }

    private fun updateView(viewState: FuelAndEarnViewState) {
        binding.fuelAndEarnTermsText.text = viewState.termsText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()

        binding.toolbar.apply {
            setupWithNavController(navController)
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            inflateMenu(R.menu.info_menu)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.info_item) {
                    viewModel.onInformationButtonClicked()
                }
                // Returning true marks every menu click as handled, including items other than
                // info_item, which then do nothing.
                true
            }
        }

        observeLiveData()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to viewLifecycleOwner so the callback goes away with the view; a back press
        // navigates up instead of running the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
