/*
 * Shows a vehicle's features as a vertical stack of item views and rebuilds that stack whenever
 * the view model's state carries a different list. onViewCreated hands the navigation arguments to
 * the view model and then observes its view state. updateView clears the container, adds one item
 * per feature and hides the separator on the last item. Features without a description get the
 * simple item. The rest get the full item, whose optional learn-more button reports its URL back
 * to the view model.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleFeaturesBinding
import com.dranoza.dranoza.helpers.iconResource
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesViewModel
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesViewState
import com.dranoza.dranoza.widgets.SimpleVehicleFeatureItem
import com.dranoza.dranoza.widgets.VehicleFeatureItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleFeaturesFragment : Hilt_VehicleFeaturesFragment<VehicleFeaturesViewModel>() {

    /**
     * The list most recently rendered into the container; updateView compares new state against it
     * with equals and skips the rebuild when they match.
     */
    private var features = listOf<VehicleFeature>()

    override val binding by viewBinding(FragmentVehicleFeaturesBinding::inflate)

    override val viewModel: VehicleFeaturesViewModel by viewModels()
    private val args by navArgs<VehicleFeaturesFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back press navigates up to the parent destination
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleFeaturesToolbar.setupWithNavController(findNavController())
        binding.vehicleFeaturesToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        viewModel.initialize(args.vehicleFeatures, args.trackingSource)
        // Resetting here makes the first state after a recreated view rebuild the fresh, empty
        // container, even when its list equals the one rendered into the previous view.
        features = listOf()
        observeLiveData()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
    }

    fun updateView(state: VehicleFeaturesViewState) {
        if (state.features != features) {
            binding.vehicleFeaturesList.removeAllViews()
            features = state.features
            // The fold ignores its accumulator, so it returns the view added for the last feature,
            // or null for an empty list; with three features it yields the third item.
            val lastFeature = features.fold<VehicleFeature, ConstraintLayout?>(null) { _, feature -> addItem(feature) }
            // Hiding only the last item's separator leaves separators between items but none after
            // the final one.
            lastFeature?.let { removeSeparator(lastFeature) }
        }
    }

    private fun addItem(feature: VehicleFeature): ConstraintLayout {
        return when {
            // A null or empty description both select the simple item, which has no description
            // field.
            feature.description.isNullOrEmpty() -> addSimpleFeatureItem(feature)
            else -> addFeatureItem(feature)
        }
    }

    private fun removeSeparator(constraintLayout: ConstraintLayout) {
        with(constraintLayout) {
            // Layouts of any other type are left unchanged.
            when (this) {
                is SimpleVehicleFeatureItem -> this.bindingItem.simpleFeatureSeparatorView.visibility = View.GONE
                is VehicleFeatureItem -> this.bindingItem.featureSeparatorView.visibility = View.GONE
                else -> return
            }
        }
    }

    private fun addSimpleFeatureItem(feature: VehicleFeature): SimpleVehicleFeatureItem {
        val simpleFeatureItem = SimpleVehicleFeatureItem(requireContext()).apply {
            bindingItem.simpleFeatureTitleView.text = feature.title
            bindingItem.simpleFeatureIconView.setImageResource(feature.iconResource)
        }
        binding.vehicleFeaturesList.addView(simpleFeatureItem)
        return simpleFeatureItem
    }

    private fun addFeatureItem(feature: VehicleFeature): VehicleFeatureItem {
        val featureItem = VehicleFeatureItem(requireContext()).apply {
            bindingItem.featureTitleView.text = feature.title
            bindingItem.featureIconView.setImageResource(feature.iconResource)
            bindingItem.featureDescriptionView.text = feature.description
            // Copying the URL into a local lets the click lambda capture a non-null value. When it
            // is null, the button and spacer keep whatever visibility the item layout gives them.
            val learnMoreUrl = feature.learnMoreUrl
            if (learnMoreUrl != null) {
                bindingItem.featureButtonView.setText(R.string.learn_more)
                bindingItem.featureButtonView.setOnClickListener { viewModel.onLearnMoreClicked(learnMoreUrl) }
                bindingItem.featureButtonView.visibility = View.VISIBLE
                bindingItem.featureBottomSpacer.visibility = View.GONE
            }
        }
        binding.vehicleFeaturesList.addView(featureItem)
        return featureItem
    }
}
