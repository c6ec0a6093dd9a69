/*
 * Shows a rating step of the reporting flow, passing user input to ReportingRatingViewModel and
 * drawing the state it sends back. onViewCreated sets up the toolbar, the list, the observers and
 * the buttons before it calls initialize with the navigation request, so every observer is already
 * registered when initialization runs. Rating selections, rating taps and button clicks go to the
 * view model. Its LiveData and the timer flow come back as view updates and navigation events.
 * Both the system back button and the negative button call onBackButtonClicked, which leads to the
 * gallery.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportingRatingBinding
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.drive.checkin.RatingAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportingRatingFragment :
    Hilt_ReportingRatingFragment<ReportingRatingViewModel>() {

    override val binding by viewBinding(FragmentReportingRatingBinding::inflate)
    override val viewModel: ReportingRatingViewModel by viewModels()
    val args: ReportingRatingFragmentArgs by navArgs()

    @Inject
    lateinit var timeHelper: TimeHelper

    private var ratingAdapter: RatingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, and
        // system back goes to the view model instead of popping the back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackButtonClicked()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // Runs on every return to the screen, not only on first creation.
        super.onResume()
        /**
         * Always make sure the progress up to the time of this screen display is updated
         */
        viewModel.fetchReportProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            setNavigationOnClickListener { viewModel.onCloseButtonClicked() }
        }

        initRecyclerView()
        observeLiveData()
        setListeners()

        // Called last, so the state and events it triggers reach the observers registered above.
        viewModel.initialize(args.request)
    }

    private fun initRecyclerView() {
        val context = requireContext()
        // The method references send each adapter callback straight to the view model. The adapter
        // is kept in a field so that updateView can swap its list later.
        ratingAdapter = RatingAdapter(
            context,
            viewModel::ratingOptionSelected,
            viewModel::ratingTapped
        )
        binding.recyclerView.apply {
            adapter = ratingAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when the view comes
            // back. The timer label is therefore not updated while the screen is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inspectionTimerFlow.collect { handleTimer(it) }
            }
        }
        observe(viewModel.progressLiveData, ::handleProgress)

        observe(viewModel.backPressedAction) {
            // Only navigationSource changes, to REPORTING_HUB. The gallery screen receives that
            // source along with the rest of the original request.
            val action = ReportingRatingFragmentDirections.reportingRatingToGalleryBackAction(
                    args.request.copy(navigationSource = ReportingNavigationSource.REPORTING_HUB)
                )

            navigate(action)
        }
        observe(viewModel.navigateToCategoriesEvent, ::navigateToCategories)
        observe(viewModel.viewStateLiveData, ::updateView)
        // Save-and-exit leaves the flow for the menu_drive destination rather than stepping back
        // through the reporting screens.
        observe(viewModel.saveAndExitAction) {
            navigateBackToDrive()
        }
    }

    private fun setListeners() {
        with(binding) {
            ratingButtons.binding.negativeButton.setSingleOnClickListener { viewModel.onBackButtonClicked() }
            ratingButtons.binding.positiveButton.setSingleOnClickListener { viewModel.onNextButtonClicked() }
        }
    }

    private fun handleProgress(progress: Int) {
        binding.reportProgress.setProgress(progress)
    }

    private fun handleTimer(seconds: Int) {
        binding.reviewTimeLeftLabel.text = timeHelper.getSimpleMinuteSecondFormat(seconds)
    }

    /**
     * Each emitted state is applied in full. Every field is reassigned, so no earlier state
     * lingers in the views.
     */
    private fun updateView(viewState: RatingViewState) {
        with(binding) {
            reportProgress.isVisible = viewState.isProgressPresented
            toolbar.title = viewState.toolbarText
            title.text = viewState.titleText
            // Assigning ratingList replaces the whole list the adapter shows.
            ratingAdapter?.ratingList = viewState.ratingList
            ratingButtons.binding.positiveButton.isEnabled = viewState.nextEnabled
        }
    }

    private fun navigateBackToDrive() {
        findNavController().navigate(R.id.menu_drive)
    }

    private fun navigateToCategories(request: ReportingNavigationRequest) {
        // Uses the request emitted by the view model, not the one this screen was opened with.
        val args = ReportingRatingFragmentDirections.reportingRatingToCategoriesAction(request)
        navigate(args)
    }
}
