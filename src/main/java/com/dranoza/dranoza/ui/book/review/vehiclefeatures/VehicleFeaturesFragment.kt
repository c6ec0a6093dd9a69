/*
 * Shows a list of vehicle features as rows built by hand inside a container view, redrawn only
 * when the view model's list changes. On view creation it links the toolbar to navigation, hands
 * the navigation arguments to the view model, then observes the model's actions and state. A
 * feature with no description becomes a simple row, and any other becomes a detailed row whose
 * optional learn-more button reports clicks back to the view model. The last row's separator is
 * hidden, and the system back button navigates up.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleFeaturesBinding
import com.dranoza.dranoza.helpers.getIconResource
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.SimpleVehicleFeatureItem
import com.dranoza.dranoza.widgets.VehicleFeatureItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class VehicleFeaturesFragment() : Hilt_VehicleFeaturesFragment<VehicleFeaturesViewModel>() {

    override val binding: FragmentVehicleFeaturesBinding by viewBinding(FragmentVehicleFeaturesBinding::inflate)
    override val viewModel: VehicleFeaturesViewModel by viewModels()
    private val args: VehicleFeaturesFragmentArgs by navArgs()
    /**
     * Last list drawn, compared with each new state so an unchanged list keeps its rows; it starts
     * empty, so an empty first state draws nothing.
     */
    private var features: List<VehicleFeature> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to the view lifecycle owner, so the back callback is dropped when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.vehicleFeaturesToolbar) {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }

        viewModel.initialize(args.vehicleFeatures, args.trackingSource)
        observeLiveData()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
    }

    @VisibleForTesting
    fun updateView(viewState: VehicleFeaturesViewState) {
        // List equality checks element by element, in order.
        if (viewState.features != features) {
            binding.vehicleFeaturesList.removeAllViews()
            features = viewState.features

            // Holds the row added last so only its separator is hidden; for example, three
            // features give three rows and only the third loses its separator, while an empty list
            // leaves this null and hides nothing.
            var lastElement: ConstraintLayout? = null
            features.forEach {
                lastElement = addItem(it)
            }

            lastElement?.let { removeSeparator(it) }
        }
    }

    private fun removeSeparator(featureItem: ConstraintLayout) {
        // Any other row type is left unchanged.
        when (featureItem) {
            is SimpleVehicleFeatureItem -> {
                featureItem.bindingItem.simpleFeatureSeparatorView.visibility = View.GONE
            }
            is VehicleFeatureItem -> {
                featureItem.bindingItem.featureSeparatorView.visibility = View.GONE
            }
        }
    }

    private fun addItem(feature: VehicleFeature): ConstraintLayout {
        // A null or empty description picks the simple row.
        return if (feature.description.isNullOrEmpty()) {
            addSimpleFeatureItem(feature)
        } else {
            addFeatureItem(feature)
        }
    }

    private fun addSimpleFeatureItem(feature: VehicleFeature): SimpleVehicleFeatureItem {
        return SimpleVehicleFeatureItem(Objects.requireNonNull(requireContext())).apply {
            bindingItem.simpleFeatureTitleView.text = feature.title
            bindingItem.simpleFeatureIconView.setImageResource(feature.getIconResource())
            binding.vehicleFeaturesList.addView(this)
        }
    }

    private fun addFeatureItem(feature: VehicleFeature): VehicleFeatureItem {
        return VehicleFeatureItem(Objects.requireNonNull(requireContext())).apply {
            bindingItem.featureTitleView.text = feature.title
            bindingItem.featureIconView.setImageResource(feature.getIconResource())
            bindingItem.featureDescriptionView.text = feature.description
            // Without a URL the button keeps its layout defaults; with one it is labelled, shown
            // and wired, and the bottom spacer is hidden.
            feature.learnMoreUrl?.let { learnMoreUrl ->
                bindingItem.featureButtonView.setText(R.string.learn_more)
                bindingItem.featureButtonView.setOnClickListener {
                    viewModel.onLearnMoreClicked(learnMoreUrl)
                }
                bindingItem.featureButtonView.visibility = View.VISIBLE
                bindingItem.featureBottomSpacer.visibility = View.GONE
            }
            // Rows are appended in list order, after the earlier ones.
            binding.vehicleFeaturesList.addView(this)
        }
    }
}
