/*
 * Shows a vehicle's features as item views added to vehicleFeaturesList, rebuilt from the
 * ViewModel's view state whenever the feature list changes. onCreate sets the bound layout and
 * starts observing. updateView clears the container and adds one view per feature through addItem,
 * which picks a detailed or a simple item, and then hides the separator of the last one. The
 * features field remembers the rendered list so that an equal state is ignored.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityVehicleFeaturesBinding
import com.dranoza.dranoza.helpers.getIconResource
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.widgets.SimpleVehicleFeatureItem
import com.dranoza.dranoza.widgets.VehicleFeatureItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class VehicleFeaturesActivity : Hilt_VehicleFeaturesActivity<VehicleFeaturesViewModel>() {

    override val viewModel: VehicleFeaturesViewModel by viewModels()

    /**
     * Created on first use without locking. It is touched only on the main thread, first by
     * setContentView in onCreate.
     */
    private val binding: ActivityVehicleFeaturesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVehicleFeaturesBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last rendered list and starts empty. So if the first state has no features,
     * updateView returns early and adds nothing.
     */
    private var features: List<VehicleFeature> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.car_features)

        viewModel.viewState.observe(this, Observer {
            it.run {
                updateView(it)
            }
        })
    }

    //region Helpers
    private fun updateView(viewState: VehicleFeaturesViewState) {
        // List equality compares elements in order. So a state with the same features in the same
        // order skips the rebuild, while a reordered list rebuilds.
        if (viewState.features == features) {
            return
        }

        // Old views go first; otherwise a changed list would be appended after the items already
        // shown.
        binding.vehicleFeaturesList.removeAllViews()
        features = viewState.features

        var lastItem: ConstraintLayout? = null
        features.forEach {
            lastItem = addItem(it)
        }
        // Hide the separator below the last feature.
        lastItem?.let { viewGroup -> removeSeparator(viewGroup) }
    }

    private fun removeSeparator(item: ConstraintLayout) {
        when (item) {
            is SimpleVehicleFeatureItem -> item.bindingItem.simpleFeatureSeparatorView.visibility = View.GONE
            is VehicleFeatureItem -> item.bindingItem.featureSeparatorView.visibility = View.GONE
        }
    }

    private fun addItem(feature: VehicleFeature): ConstraintLayout {
        // A description that is null or empty, for example "", falls through to the simple item.
        feature.description?.let {
            if (it.isNotEmpty()) {
                return addFeatureItem(feature)
            }
        }
        return addSimpleFeatureItem(feature)
    }

    private fun addSimpleFeatureItem(feature: VehicleFeature): SimpleVehicleFeatureItem {
        val view = SimpleVehicleFeatureItem(this)
        view.bindingItem.simpleFeatureTitleView.setText(feature.title)
        view.bindingItem.simpleFeatureIconView.setImageResource(feature.getIconResource())
        binding.vehicleFeaturesList.addView(view)
        return view
    }

    private fun addFeatureItem(feature: VehicleFeature): VehicleFeatureItem {
        val view = VehicleFeatureItem(this)
        view.bindingItem.featureTitleView.setText(feature.title)
        view.bindingItem.featureIconView.setImageResource(feature.getIconResource())
        view.bindingItem.featureDescriptionView.setText(feature.description)
        val learnMoreUrl = feature.learnMoreUrl
        // Only with a URL does the learn-more button become visible and the bottom spacer hide.
        // Without one, both keep their layout defaults.
        if (learnMoreUrl != null) {
            view.bindingItem.featureButtonView.setText(R.string.learn_more)
            view.bindingItem.featureButtonView.setOnClickListener {
                openCustomTabsUrl(learnMoreUrl)
            }
            view.bindingItem.featureButtonView.visibility = View.VISIBLE
            view.bindingItem.featureBottomSpacer.visibility = View.GONE
        }
        binding.vehicleFeaturesList.addView(view)
        return view
    }
    //endregion
}
