/*
 * Shows a vertical list of vehicle features and rebuilds it whenever the view model publishes a
 * different list. onCreate sets the layout before it observes viewState, because updateView looks
 * up the container by id in that layout. updateView compares the new list with the last one it
 * drew, so an equal list leaves the views as they are. Otherwise it clears the container and
 * builds one item per feature, with a simple or a full item depending on the description. Each
 * item adds itself to the container, and the last one has its separator hidden.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.getIconResource
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.widgets.SimpleVehicleFeatureItem
import com.dranoza.dranoza.widgets.VehicleFeatureItem
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleFeaturesActivity : Hilt_VehicleFeaturesActivity<VehicleFeaturesViewModel>() {

    @Inject
    override lateinit var viewModelProvider: Provider<VehicleFeaturesViewModel>

    /**
     * Last list drawn; it starts empty, so an empty first state draws nothing.
     */
    private var features: List<VehicleFeature> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.car_features)
        // Must run before observing, since updateView finds the container inside this layout.
        setContentView(R.layout.activity_vehicle_features)

        viewModel.viewState.observe(this, Observer { viewState ->
            updateView(viewState!!)
        })
    }

    private fun updateView(viewState: VehicleFeaturesViewState) {
        if (viewState.features != features) {
            val container = findViewById<LinearLayout>(R.id.vehicle_features_list)
            container.removeAllViews()

            features = viewState.features
            // The last item in the list shows no separator
            features.map { addItem(it) }.lastOrNull()?.let {
                removeSeparator(it)
            }
        }
    }

    private fun addItem(feature: VehicleFeature): ConstraintLayout {
        // A null or empty description picks the simple item, which only fills in the title and
        // icon; a description of "" also takes this branch.
        return if (feature.description.isNullOrEmpty()) {
            addSimpleFeatureItem(feature)
        } else {
            addFeatureItem(feature)
        }
    }

    private fun addSimpleFeatureItem(feature: VehicleFeature): SimpleVehicleFeatureItem {
        return SimpleVehicleFeatureItem(this).apply {
            findViewById<TextView>(R.id.simple_feature_title_view).text = feature.title
            findViewById<ImageView>(R.id.simple_feature_icon_view).setImageResource(feature.getIconResource())
            // Items add themselves to the container, so the returned view is used only for the
            // separator step.
            this@VehicleFeaturesActivity.findViewById<LinearLayout>(R.id.vehicle_features_list).addView(this)
        }
    }

    private fun addFeatureItem(feature: VehicleFeature): VehicleFeatureItem {
        return VehicleFeatureItem(this).apply {
            findViewById<TextView>(R.id.feature_title_view).text = feature.title
            findViewById<ImageView>(R.id.feature_icon_view).setImageResource(feature.getIconResource())
            findViewById<TextView>(R.id.feature_description_view).text = feature.description

            // The button is shown only when there is a learn-more URL. It then takes the place of
            // the bottom spacer, which is hidden, and a tap opens the URL in a custom tab.
            feature.learnMoreUrl?.let { url ->
                findViewById<TextView>(R.id.feature_button_view).setText(R.string.learn_more)
                findViewById<TextView>(R.id.feature_button_view).setOnClickListener {
                    openCustomTabsUrl(url)
                }
                findViewById<TextView>(R.id.feature_button_view).visibility = View.VISIBLE
                findViewById<View>(R.id.feature_bottom_spacer).visibility = View.GONE
            }

            this@VehicleFeaturesActivity.findViewById<LinearLayout>(R.id.vehicle_features_list).addView(this)
        }
    }

    /**
     * The two item types use different separator ids, so the type is checked first; any other
     * layout is left unchanged.
     */
    private fun removeSeparator(itemLayout: ConstraintLayout) {
        if (itemLayout is SimpleVehicleFeatureItem) {
            itemLayout.findViewById<View>(R.id.simple_feature_separator_view).visibility = View.GONE
        } else if (itemLayout is VehicleFeatureItem) {
            itemLayout.findViewById<View>(R.id.feature_separator_view).visibility = View.GONE
        }
    }
}
