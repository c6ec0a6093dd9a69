/*
 * Shows on-time metrics from TimelinessViewModel. Each TimelinessMetricsViewState emission fills
 * the percentage, trip, hour and mile texts, toggles the loading indicator and, when a resource
 * state is present, sets the category text, icon and colors. Observers and listeners are attached
 * in onViewCreated. Close goes through the view model, whose exit action navigates up, while back
 * pops the stack directly. The info button records tracking, then opens TimelinessInfoDialog.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentTimelinessBinding
import com.dranoza.dranoza.helpers.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimelinessFragment : Hilt_TimelinessFragment<TimelinessViewModel>() {
    override val binding: FragmentTimelinessBinding by viewBinding(FragmentTimelinessBinding::inflate)
    override val viewModel: TimelinessViewModel by viewModels()

    private fun observePresenter() {
        // Every state emission redraws the whole screen through updateView.
        observe(viewModel.viewState, ::updateView)
        // Messages are handed back to the view model's showMessage instead of being shown here.
        observe(viewModel.actionShowMessage, viewModel::showMessage)
        observe(viewModel.actionExit) { findNavController().navigateUp() }
    }

    private fun setListeners() = with(binding) {
        timelinessClose.setOnClickListener {
            viewModel.doFinish()
        }
        timelinessInfo.setOnClickListener {
            // Tracking is recorded before the dialog opens, and the null tag means the dialog is
            // not looked up later.
            viewModel.trackInfoButton()
            TimelinessInfoDialog().show(childFragmentManager, null)
        }

    }

    /**
     * Only the percentage view's background is recolored, and a null state keeps the current
     * color.
     */
    private fun updateBackgroundColorAndStatusBar(resourceViewState: TimelinessResourceViewState?) {
        resourceViewState?.let {
            // The state holds a color resource ID, which is resolved to an ARGB int through the
            // context.
            val colorByResourceState =
                requireContext().getColor(resourceViewState.returnTimeBackgroundColor)
            binding.timelinessPercentageView.setBackgroundColor(colorByResourceState)
        }
    }

    /**
     * A null state skips the update, so the text, color and icon keep their last values.
     */
    private fun updateCategoryView(resourceViewState: TimelinessResourceViewState?) {
        resourceViewState?.let {
            binding.categoryScoreText.setText(it.categoryScoreInfoText)
            val colorByResourceState =
                requireContext().getColor(resourceViewState.categoryScoreInfoColor)
            binding.categoryScoreText.setBackgroundColor(colorByResourceState)
            binding.categoryScoreIcon.setImageResource(resourceViewState.categoryScoreInfoIcon)
        }
    }

    private fun updateView(viewState: TimelinessMetricsViewState) {
        binding.loadingIndicatorView.loadingIndicator.isVisible = viewState.isLoading
        binding.timelinessPercentage.setText(viewState.percentageOnTime)
        binding.timelinessTotalTrips.setText(viewState.totalTrips)
        binding.timelinessTotalHours.setText(viewState.totalHours)
        binding.timelinessTotalMiles.setText(viewState.totalMiles)

        updateCategoryView(viewState.resourceViewState)
        updateBackgroundColorAndStatusBar(viewState.resourceViewState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to viewLifecycleOwner, so it is removed with the view. Back pops the stack
        // without calling doFinish.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // The platform move transition animates a shared element into place when this fragment is
        // entered.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start once the view exists, so updateView can write to the bound views.
        observePresenter()
        setListeners()
    }
}
