/*
 * Shows a detail screen for insurance protection options in the booking review flow, seeded from a
 * navigation argument. Once the view exists, the fragment passes that argument to its view model,
 * then renders the view state it emits and reacts to its one-shot actions. Checkbox taps and back
 * presses go to the view model, which decides whether and how the screen closes. Each closing
 * action posts a fragment result to the parent fragment manager before navigating up.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentInsuranceOptionsMoreInfoBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.InsuranceOptionsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InsuranceOptionsMoreInfoFragment :
    Hilt_InsuranceOptionsMoreInfoFragment<InsuranceOptionsMoreInfoViewModel>() {
    override val binding: FragmentInsuranceOptionsMoreInfoBinding by viewBinding(
        FragmentInsuranceOptionsMoreInfoBinding::inflate)
    override val viewModel: InsuranceOptionsMoreInfoViewModel by viewModels()

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper
    private val args: InsuranceOptionsMoreInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to the view lifecycle so the callback is removed with the view; system back goes
        // through the view model instead of popping the screen directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener { onBackPressed() }
        }

        // The navigation argument is handed over before any LiveData is observed.
        viewModel.initialize(args.insuranceOptions)
        observeLiveData()
        setupListeners()
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(viewStateLiveData, ::updateView)
            // Switches the toolbar into its more-info look when the view model asks for it.
            observe(setMoreInfoActionBar) { setMoreInfoActionBar() }
            observe(actionRemoveFragment, ::removeFragment)
            observe(actionRemoveCompleteProtectionFragment) {
                removeCompleteFragment()
            }
            observeViewModelActions(viewModel)
        }
    }

    private fun onBackPressed() {
        viewModel.onBackPressedCalled()
    }

    private fun removeCompleteFragment() {
        // The empty bundle means the result key alone is the signal; it is set before navigating
        // up so the parent can read it once it is back in front.
        parentFragmentManager.setFragmentResult(
            "RESULT_REMOVE_COMPLETE_PROTECTION", bundleOf())
        findNavController().navigateUp()
    }

    private fun removeFragment(payload: Bundle) {
        // The payload built by the view model is passed on unchanged under the purchased-options
        // key.
        parentFragmentManager.setFragmentResult("RESULT_INSURANCE_OPTIONS_PURCHASED", payload)
        findNavController().navigateUp()
    }

    private fun setMoreInfoActionBar() {
        binding.toolbar.title = getString(R.string.more_info_screen_title)
        binding.actionBarBoarder.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        binding.insuranceOptions.setCheckboxListener(
            object : InsuranceOptionsView.ClickListeners {
                override fun damageProtectionOptionClicked(isSelected: Boolean) {
                    viewModel.ptdpOptionClicked(isSelected)
                }

                override fun aliProtectionOptionClicked(isSelected: Boolean) {
                    viewModel.aliOptionClicked(isSelected)
                }

                // Unlike the view model driven exits, this closes the screen without posting any
                // fragment result.
                override fun gotItButtonClicked() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun updateView(viewState: ALIProtectionOptionsViewState) {
        binding.loadingIndicator.loadingIndicator.run {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            visibility = if (viewState.showLoadingIndicator) {
                View.VISIBLE
            } else View.GONE
        }

        // Drawing of each option is left to the custom options view.
        binding.insuranceOptions.updateView(
            viewState.insuranceOptionViewState
        )
    }
}
