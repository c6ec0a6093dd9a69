/*
 * Shows the cost estimate for one vehicle. A caller builds the intent with createStartingIntent,
 * which stores an EstimateDetailsActivityData as a serialized extra. onCreate reads that data back
 * and fills in the vehicle image, the description, the line-item breakdown and the formatted
 * total. The view fields are lateinit, so they must be bound in onCreate before updateWith runs.
 * Creating the view model records a tracking event.
 */
package com.dranoza.dranoza.ui.estimate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityEstimateDetailsBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.book.trips.CostBreakdownView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EstimateDetailsActivity : Hilt_EstimateDetailsActivity<EstimateDetailsViewModel>() {

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    /**
     * NONE skips locking, so binding must be read only from the main thread, as the lifecycle
     * callbacks here do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEstimateDetailsBinding.inflate(layoutInflater)
    }

    lateinit var vehicleImage: ImageView
    lateinit var vehicleDescription: TextView
    lateinit var estimatedTotal: TextView
    private lateinit var lineItemsView: CostBreakdownView

    override val viewModel: EstimateDetailsViewModel by viewModels()

    /**
     * Throws if the extra is missing or has another type, so start this screen only through
     * createStartingIntent.
     */
    private fun dataFromIntent(): EstimateDetailsActivityData {
        return intent.getSerializableExtra(ESTIMATE_DETAILS) as EstimateDetailsActivityData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.cost)
        vehicleImage = binding.vehicleImage
        vehicleDescription = binding.vehicleDescription
        estimatedTotal = binding.estimatedTotal
        lineItemsView = binding.estimatesView

        // The screen is filled once from the intent data and does not observe later changes.
        updateWith(dataFromIntent())
    }

    private fun updateWith(data: EstimateDetailsActivityData) {
        imageHelper.loadImage(vehicleImage, data.vehicle.imageUrl, R.drawable.vehicle_placeholder)
        vehicleDescription.text = data.description
        lineItemsView.setEstimatedCharges(data.estimate.lineItems)
        // The total text is built from both the due cost and the overage rate.
        estimatedTotal.text = formatHelper.getFormattedCostWithOverage(data.estimate.dueCost, data.estimate.overageRate)
    }

    companion object {
        private const val ESTIMATE_DETAILS = "ESTIMATE_DETAILS"

        /**
         * The key is private, so this builder and dataFromIntent are the only places that write
         * and read it.
         */
        fun createStartingIntent(context: Context, detailsActivityData: EstimateDetailsActivityData): Intent {
            return Intent(context, EstimateDetailsActivity::class.java)
                .putExtra(ESTIMATE_DETAILS, detailsActivityData)
        }
    }
}
