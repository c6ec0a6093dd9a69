/*
 * Shows a set of onboarding pages in a pager and passes every user action to RulesOfRoadViewModel,
 * which answers with view states and a finish signal. onCreateView registers the back handler and
 * the shared-element transition. onViewCreated then sets up the toolbar, attaches the adapter,
 * wires clicks and swipes, and starts observing. Each state moves the pager and swaps the next and
 * got-it buttons. The finish signal restarts home with the reservation from the navigation
 * arguments.
 */
package com.dranoza.dranoza.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.ChangeBounds
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityRulesOfRoadBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.onboarding.pager.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Rules of Road Fragment
 *
 **/
@AndroidEntryPoint
class RulesOfRoadFragment : Hilt_RulesOfRoadFragment<RulesOfRoadViewModel>() {

    override val viewModel: RulesOfRoadViewModel by viewModels()
    override val binding by viewBinding(ActivityRulesOfRoadBinding::inflate)
    val args by navArgs<RulesOfRoadFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Handle the system back press through the view model
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to the view lifecycle, so it is dropped along with the view;
            // the view model hears about the back press first, and then the nav controller pops
            // this destination.
            viewModel.onBackPressed()
            // Navigate away from fragment.
            findNavController().navigateUp()
        }
        // Uses the platform move transition when this screen is reached through a shared-element
        // transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set the toolbar
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_close_green)
            title = getString(R.string.rules_of_road_title)
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
        }
        setAdapter()
        addListeners()
        addObservers()
    }

    // Set the adapter for the ViewPager
    private fun setAdapter() {
        // The child fragment manager keeps the page fragments nested under this fragment.
        binding.viewPager.adapter = PagerAdapter(
            childFragmentManager,
            viewModel
        )
        binding.indicator.setupWithViewPager(binding.viewPager)
        viewModel.setPageAdapterHelper()
    }

    // add the listeners for clicks and onPageChange
    private fun addListeners() {
        binding.nextButton.setOnClickListener {
            viewModel.onNextButtonClicked()
        }
        binding.gotItButton.setOnClickListener {
            viewModel.onGotItButtonClicked()
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes report the new page to the view model, so its state matches what the user
            // sees.
            override fun onPageSelected(position: Int) {
                viewModel.onSelectedPageChanged(position)
            }
        })
    }

    // Bind the observers from the viewModel to the view info.
    private fun addObservers() {
        // Every view state goes to updateView, which makes all the pager and button changes.
        observe(viewModel.viewState, ::updateView)

        observe(viewModel.finishActivityAction) {
            finishWithSuccess()
        }
    }

    // Restarts home with the new trip
    private fun finishWithSuccess() {
        // navArgs is read lazily, so a missing or null reservation argument only throws here, on
        // first access, when fromBundle runs.
        HomeActivity.restartHomeWithNewTrip(requireContext(), reservation = args.reservation)
    }

    // Update the view with the new view state
    fun updateView(viewState: RulesOfRoadViewState) = with(binding) {
        // The pager position follows the state, so next-button clicks move the pager only through
        // the view model.
        viewPager.currentItem = viewState.currentPage
        // This must run before the visibility changes below, so that ChangeBounds records the old
        // layout and animates the button swap.
        TransitionManager.beginDelayedTransition(
            binding.firstDriveEducationRoot,
            ChangeBounds()
        )
        // Exactly one of the two buttons is shown: got-it when the state flags it, and next
        // otherwise.
        gotItButton.isVisible = viewState.isGotItButtonVisible
        nextButton.isVisible = !viewState.isGotItButtonVisible
    }
}
