/*
 * Hosts a swipeable series of first-drive education pages and hands every user action to
 * FirstDriveEducationViewModel, which decides what the screen shows. The navigation arguments
 * supply a variant, which builds the pager adapter and also configures the view model, so both
 * work from the same set of pages. Taps, swipes and lifecycle pauses go to the view model. It
 * answers through viewState, a learn-more action and a finish action. All exits, including back
 * press, close and the finish action, go through finishWithSuccess, which picks the destination
 * from the arguments.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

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
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentFirstDriveEducationBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.edu.firstdrive.pager.PagerAdapter
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstDriveEducationFragment :
        Hilt_FirstDriveEducationFragment<FirstDriveEducationViewModel>() {

    override val viewModel: FirstDriveEducationViewModel by viewModels()
    override val binding: FragmentFirstDriveEducationBinding by viewBinding(
            FragmentFirstDriveEducationBinding::inflate
    )
    private val args: FirstDriveEducationFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Back press leaves the education flow the same way the close button does
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            finishWithSuccess()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page fragments are given to childFragmentManager, so they live and die with this
        // fragment.
        binding.viewPager.adapter = PagerAdapter(childFragmentManager, args.data.variant)
        binding.indicator.setupWithViewPager(binding.viewPager)
        // This gets the same variant as the adapter, so the page indexes in the view model match
        // the pages in the pager.
        viewModel.setPageAdapterHelper(args.data.variant)
        addListeners()
        observeLiveData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.activityPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.activityResume()
    }

    private fun addListeners() {
        binding.apply {
            closeButton.setOnClickListener {
                finishWithSuccess()
            }
            nextButton.setOnClickListener {
                viewModel.onNextButtonClicked()
            }
            backButton.setOnClickListener {
                viewModel.onBackButtonClicked()
            }
            // Only onPageSelected is used, so a manual swipe updates the view model's current page
            // just like the next and back buttons do.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
                override fun onPageSelected(position: Int) {
                    viewModel.onSelectedPageChanged(position)
                }
            })
        }
    }

    /**
     * The checks run in order, and a reservation wins over a deep link. If both are set, home
     * restarts with the new trip. If neither is set, the user returns to the previous destination.
     */
    private fun finishWithSuccess() {
        args.data.reservation?.let {
            HomeActivity.restartHomeWithNewTrip(requireContext(), it)
            return
        }
        if (args.fromDeepLink) {
            HomeActivity.launchHomeAsNewTask(requireContext(), TargetScreen.SEARCH)
            return
        }
        findNavController().navigateUp()
    }

    private fun observeLiveData() {
        viewModel.apply {
            observe(viewState) {
                updateView(it)
            }
            observe(showLearnMoreLinkAction) {
                showLearnMoreLink()
            }
            observe(actionFinish) {
                finishWithSuccess()
            }
        }
    }

    private fun showLearnMoreLink() {
        val url = getString(R.string.first_drive_learn_more_url)
        openUrl(url)
    }

    internal fun updateView(viewState: FirstDriveEducationViewState) {
        binding.run {
            // If this changes the page, the pager reports it through onPageSelected, so the view
            // model gets back the position it just set.
            viewPager.currentItem = viewState.currentPage
            // This must be called before the visibility change, so the layout shift from showing
            // or hiding the back button is animated.
            TransitionManager.beginDelayedTransition(firstDriveEducationRoot, ChangeBounds())
            backButton.isVisible = viewState.showBackButton
            nextButton.setImageResource(viewState.nextButtonDrawable)
        }
    }
}
