/*
 * Builds a vertical list of price rows for a trip: a date header, one row for each charge across
 * all cost items, a divider, and a total row. Each call to setCostItems rebuilds the whole list.
 * Charges whose product key marks a total-price-modifier discount or a driving coupon get a
 * visible info icon. Tapping that icon or the row's description reports which kind of charge it
 * was to the callback registered through the public onInfoButtonClicked. All other charges show no
 * info icon.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dranoza.libui.getImageView
import com.dranoza.libui.getTextView
import com.dranoza.libui.setSubviewText
import com.dranoza.sharedui.components.CostLineItemModifierValue
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.CostItem
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TripDetailCostBreakDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TripDetailCostBreakDownView(context, attrs, defStyleAttr) {

    /**
     * This is read at tap time, not when rows are built, so a listener registered after
     * setCostItems still reaches rows already shown; while it is null, taps do nothing.
     */
    private var onInfoButtonClickedListener: ((CostLineItemModifierValue) -> Unit)? = null

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var formatHelper: FormatHelper

    init {
        // Rows stack from top to bottom in the order they are added.
        orientation = VERTICAL
    }

    fun setCostItems(
        costItems: List<CostItem>,
        totalCost: CharSequence,
        label: String
    ) {
        // Clears the previous rows so repeated calls replace the list instead of appending to it.
        // For example, two cost items with two charges and one charge give six children: the
        // header, three charge rows, the divider and the total.
        removeAllViews()
        inflateAndAdd(R.layout.cost_item_date_view)

        costItems.forEach { costItem ->
            addCostItem(costItem)
        }

        addDivider()
        addTotalCost(totalCost = totalCost, label = label)
    }

    /**
     * Only the item's charges are rendered, in list order; an item with no charges adds nothing.
     */
    private fun addCostItem(costItem: CostItem) {
        addCharges(costItem.chargeList)
    }

    private fun addCharges(chargeList: List<Charge>) {
        chargeList.forEach { charge ->
            val isFromCouponPromotion = isProductKeyFromCouponPromotion(charge)
            val isFromTotalPriceModifier = isProductKeyFromTotalPriceModifier(charge)

            // The total-price-modifier check runs first, and both flags are captured for each
            // charge and passed along to the click handler.
            if (isFromTotalPriceModifier) {
                val costBreakdownView = inflateAndAdd(R.layout.cost_breakdown_view)
                // The description and the info icon forward the same flags, so either tap target
                // reports the same value.
                costBreakdownView.getTextView(R.id.description)?.setOnClickListener {
                    onInfoButtonClicked(
                        isProductKeyFromTotalPriceModifier = isFromTotalPriceModifier,
                        isFromCouponPromotion = isFromCouponPromotion
                    )
                }
                costBreakdownView.getImageView(R.id.info)?.show()

                costBreakdownView.getImageView(R.id.info)
                    ?.setOnClickListener {
                        onInfoButtonClicked(
                            isProductKeyFromTotalPriceModifier = isFromTotalPriceModifier,
                            isFromCouponPromotion = isFromCouponPromotion
                        )
                    }

                costBreakdownView.setSubviewText(
                    R.id.description,
                    charge.description
                )
                costBreakdownView.setSubviewText(
                    R.id.cost,
                    formattedCost(charge)
                )
            } else if (isFromCouponPromotion) {
                val costBreakdownView = inflateAndAdd(R.layout.cost_breakdown_view)
                costBreakdownView.getTextView(R.id.description)?.setOnClickListener {
                    onInfoButtonClicked(
                        isProductKeyFromTotalPriceModifier = isFromTotalPriceModifier,
                        isFromCouponPromotion = isFromCouponPromotion
                    )
                }
                costBreakdownView.getImageView(R.id.info)?.show()

                costBreakdownView.getImageView(R.id.info)
                    ?.setOnClickListener {
                        onInfoButtonClicked(
                            isProductKeyFromTotalPriceModifier = isFromTotalPriceModifier,
                            isFromCouponPromotion = isFromCouponPromotion
                        )
                    }

                costBreakdownView.setSubviewText(
                    R.id.description,
                    charge.description
                )
                costBreakdownView.setSubviewText(
                    R.id.cost,
                    formattedCost(charge)
                )
            } else {
                val costBreakdownView = inflateAndAdd(R.layout.cost_breakdown_view)
                costBreakdownView.setSubviewText(R.id.description, charge.description)
                costBreakdownView.setSubviewText(R.id.cost, formattedCost(charge))
                // Plain charges, including those with a null product key, get no info icon and no
                // click handling.
                costBreakdownView.getImageView(R.id.info)?.gone()
            }
        }
    }

    fun onInfoButtonClicked(listener: (CostLineItemModifierValue) -> Unit) {
        onInfoButtonClickedListener = listener
    }

    private fun isProductKeyFromTotalPriceModifier(charge: Charge): Boolean {
        // A null product key counts as no match, and the comparison is exact and case-sensitive.
        return charge.productKey?.equals("TOTAL_PRICE_MODIFIER_DISCOUNT") ?: false
    }

    private fun isProductKeyFromCouponPromotion(charge: Charge): Boolean {
        return charge.productKey?.equals("DRIVING_COUPON") ?: false
    }

    private fun onInfoButtonClicked(
        isProductKeyFromTotalPriceModifier: Boolean,
        isFromCouponPromotion: Boolean
    ) {
        // The value is built from the two flags, so a driving coupon row sends (false, true).
        onInfoButtonClickedListener?.invoke(
            CostLineItemModifierValue(
                isProductKeyFromTotalPriceModifier,
                isFromCouponPromotion
            )
        )
    }

    private fun inflateAndAdd(layoutId: Int): View {
        // The view is inflated without a parent, then added as the next child at the bottom of the
        // list.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        addView(view)
        return view
    }

    /**
     * Each row uses its charge's own currency; the total row shows the caller's text as given and
     * is not recomputed from these amounts.
     */
    private fun formattedCost(charge: Charge) =
        formatHelper.getFormattedMonetaryValue(charge.currency, charge.cost)

    private fun addDivider() {
        inflateAndAdd(R.layout.divider_view)
    }

    private fun addTotalCost(totalCost: CharSequence, label: String) {
        val totalCostView = inflateAndAdd(R.layout.total_cost_item_view)
        totalCostView.setSubviewText(R.id.cost_label, label)
        totalCostView.setSubviewText(R.id.cost, totalCost)
    }
}
