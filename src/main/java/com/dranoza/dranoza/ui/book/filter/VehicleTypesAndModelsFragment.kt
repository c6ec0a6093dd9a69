/*
 * Screen where the user picks a vehicle filter from two ViewPager2 pages, switched by a type
 * button and a model button. The navigation arguments feed the pager adapter and decide which page
 * and button start selected. Button taps move the pager, while swipes only update the buttons and
 * never move the pager again, so the two cannot loop. A chosen filter is posted as a fragment
 * result on the parent fragment manager under FILTER_SELECTED_RESULT_KEY, and then the screen
 * navigates up.
 */
package com.dranoza.dranoza.ui.book.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentVehicleTypesAndModelsBinding
import com.dranoza.dranoza.model.TypeOfFilterForVehicles
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.book.VehicleFilterChooserListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleTypesAndModelsFragment :
    Hilt_VehicleTypesAndModelsFragment(),
    VehicleFilterChooserListener {

    val binding: FragmentVehicleTypesAndModelsBinding by viewBinding(FragmentVehicleTypesAndModelsBinding::inflate)
    private val args by navArgs<VehicleTypesAndModelsFragmentArgs>()

    /**
     * Wraps the filter under the key "VEHICLE_FILTER_EXTRA" and sets the result before navigateUp,
     * so a listener on the same parent fragment manager for FILTER_SELECTED_RESULT_KEY gets it
     * when it comes back into view.
     */
    override fun onVehicleFilterSelected(vehicleFilter: VehicleFilter) {
        val result = bundleOf("VEHICLE_FILTER_EXTRA" to vehicleFilter)
        parentFragmentManager.setFragmentResult(FILTER_SELECTED_RESULT_KEY, result)
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreenView(trackingScreen())
        tracker.track(Tracker.TrackableAction.VIEWED_VEHICLE_FILTER_SCREEN)

        binding.toolbar.setupWithNavController(findNavController())
        // The adapter gets only the filter's id, not the whole filter, along with the search
        // position.
        binding.vehicleTypesAndModelsViewPager.adapter = VehiclesViewPagerAdapter(
            fragment = this,
            searchPosition = args.searchPosition,
            vehicleFilterId = args.vehicleFilter.id
        )
        // Runs before the page-change callback is registered, and the first page is shown without
        // animation.
        setInitiallySelectedFilter(args.vehicleFilter)
        setViewPagerListener()
        setListener()
    }

    override fun onPause() {
        tracker.trackFullstoryScreenPaused()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackFullstoryScreenResumed(TrackedScreen.VEHICLE_TYPES_AND_MODELS)
    }

    /**
     * BY_MODEL selects the model button and page 1. Any other type, or a null filter, selects the
     * type button and page 0.
     */
    private fun setInitiallySelectedFilter(vehicleFilter: VehicleFilter?) {
        if (vehicleFilter?.typeOfFilter == TypeOfFilterForVehicles.BY_MODEL) {
            setModelFilterSelected(true, false)
        } else {
            setTypeFilterSelected(true, false)
        }
    }

    private fun setViewPagerListener() {
        binding.vehicleTypesAndModelsViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(firstPosition: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Passes changeTab false, so a swipe only syncs the buttons and never calls
                // setCurrentItem again.
                override fun onPageSelected(position: Int) {
                    if (position == TYPE_AND_MODEL_PAIR_FRAGMENT_POSITION) {
                        setModelFilterSelected(false)
                    } else {
                        setTypeFilterSelected(false)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )
    }

    private fun setListener() {
        binding.typeFilterButton.setOnClickListener {
            setTypeFilterSelected(true)
        }

        binding.modelFilterButton.setOnClickListener {
            setModelFilterSelected(true)
        }

        // Tied to the view lifecycle, so the callback is removed with the view. It replaces the
        // default back handling with a tracked navigateUp. The toolbar's up arrow is wired by
        // setupWithNavController and does not pass through here, so only system back is tracked.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            tracker.track(
                Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
                EventAttribute.Attribute.TAPPED_UP_FROM_VEHICLE_FILTER
            )
            findNavController().navigateUp()
        }
    }

    /**
     * Marks the model button selected and the type button not. When changeTab is true it also
     * moves the pager to page 1.
     */
    private fun setModelFilterSelected(
        changeTab: Boolean,
        animate: Boolean = true
    ) {
        binding.modelFilterButton.isSelected = true
        binding.typeFilterButton.isSelected = false
        if (changeTab) {
            setCurrentTab(TypeOfFilterForVehicles.BY_MODEL, animate)
        }
    }

    private fun setTypeFilterSelected(
        changeTab: Boolean,
        animate: Boolean = true
    ) {
        binding.typeFilterButton.isSelected = true
        binding.modelFilterButton.isSelected = false
        if (changeTab) {
            setCurrentTab(TypeOfFilterForVehicles.BY_CAR_TYPE, animate)
        }
    }

    /**
     * Maps BY_MODEL to position 1 and every other filter type to position 0.
     */
    private fun setCurrentTab(
        filter: TypeOfFilterForVehicles,
        animate: Boolean
    ) {
        binding.vehicleTypesAndModelsViewPager.setCurrentItem(
            if (filter == TypeOfFilterForVehicles.BY_MODEL) {
                TYPE_AND_MODEL_PAIR_FRAGMENT_POSITION
            } else {
                MODEL_GROUPED_BY_TYPE_FRAGMENT_POSITION
            },
            animate
        )
    }

    companion object {
        /**
         * The same indices drive setCurrentItem and are read back in onPageSelected.
         */
        private const val MODEL_GROUPED_BY_TYPE_FRAGMENT_POSITION = 0
        private const val TYPE_AND_MODEL_PAIR_FRAGMENT_POSITION = 1
    }
}
