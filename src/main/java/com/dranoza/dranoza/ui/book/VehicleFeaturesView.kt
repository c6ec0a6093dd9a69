/*
 * Shows a list of vehicle features in one card that has a view-all button. The outer updateView
 * rebuilds only when the list changed, and it adds a FeaturesCard holding at most five items. The
 * inner card adds one item view per feature and sends the button tap to the listener held by the
 * outer view.
 */
package com.dranoza.dranoza.ui.book

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dranoza.dranoza.databinding.CardFeaturesBinding
import com.dranoza.dranoza.helpers.getIconResource
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.widgets.SimpleVehicleFeatureItem
import com.dranoza.libui.setSingleOnClickListener

class VehicleFeaturesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Must be set before the view-all button is tapped; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var listener: ViewAllButtonClickedListener
  fun setButtonClickedListener(listener: ViewAllButtonClickedListener) {
    this.listener = listener
  }

  /**
   * Starts null, so the first updateView always rebuilds, even for an empty list.
   */
  private var shownFeatures: List<VehicleFeature>? = null

  fun updateView(features: List<VehicleFeature>) {
    // The view is rebuilt only when the features differ from the ones last shown. Otherwise the
    // existing card is kept.
    if (features != shownFeatures) {
      // A copy is stored so later changes to the caller's list do not affect the next comparison.
      shownFeatures = features.toList()
      removeAllViews()
      if (features.isNotEmpty()) {
        val featuresCard = FeaturesCard(context)
        // Only the first NUMBER_OF_VEHICLE_FEATURES features are shown
        featuresCard.updateView(features.take(NUMBER_OF_VEHICLE_FEATURES))
        addView(featuresCard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
      }
      // An empty list leaves the view with no children after removeAllViews.
      invalidate()
    }
  }

  interface ViewAllButtonClickedListener {
    fun onViewAllButtonClicked()
  }

  /**
   * Inner so the click handler can reach the outer listener.
   */
  inner class FeaturesCard(context: Context) : LinearLayout(context) {
    private val binding: CardFeaturesBinding =
            CardFeaturesBinding.inflate(layoutInflater, this, true)

    private fun addFeatureItem(feature: VehicleFeature) {
      val featureItem = SimpleVehicleFeatureItem(context)
      featureItem.bindingItem.simpleFeatureTitleView.text = feature.title
      featureItem.bindingItem.simpleFeatureIconView.setImageResource(feature.getIconResource())
      binding.vehicleFeaturesList.addView(
              featureItem,
              LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun updateView(features: List<VehicleFeature>) {
      binding.vehicleFeaturesContainer.visibility = View.VISIBLE
      // The listener is read at click time, so the most recently set one is called.
      binding.vehicleFeaturesViewAll.setSingleOnClickListener {
        listener.onViewAllButtonClicked()
      }
      features.forEach { addFeatureItem(it) }
    }
  }
}

private const val NUMBER_OF_VEHICLE_FEATURES = 5
