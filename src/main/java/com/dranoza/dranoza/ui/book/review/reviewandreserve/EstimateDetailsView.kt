/*
 * A custom view that shows a cost estimate. It has a titled header whose arrow hides or shows the
 * breakdown, rows for the line items and information lines, the total, original-cost and change
 * rows, and an optional rewards banner. Callers register click listeners, then pass an
 * EstimateViewState to update. Each update rebuilds the row list from scratch and stores the state
 * in estimate. The expand handler reads that stored state, so update must have received a non-null
 * state before the arrow is tapped a second time.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dranoza.android.uicomponents.rewards.RewardBanner
import com.dranoza.libui.ViewHelper
import com.dranoza.sharedui.components.CostLineItem
import com.dranoza.sharedui.components.CostLineItemModifierValue
import com.dranoza.sharedui.text.bold
import com.dranoza.sharedui.text.strikeThrough
import com.dranoza.sharedui.text.styled
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.EstimateDetailsViewBinding
import com.dranoza.dranoza.databinding.EstimateLineItemWithDiscountBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.ui.book.review.InformationLineViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * formatHelper is field-injected through the Hilt entry point, and update uses it to format a
 * discounted total.
 */
@AndroidEntryPoint
class EstimateDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_EstimateDetailsView(context, attrs, defStyleAttr) {

    private val estimateDetailsViewBinding =
        EstimateDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only update assigns this, and only for a non-null state; addCostChangesItem, updateChange
     * and setCostEstimateExpandable all read it.
     */
    private lateinit var estimate: EstimateViewState

    init {
        // No default style attribute or resource is passed, so only the attributes set in XML
        // count; the array is recycled at the end of init, after every value is read.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.EstimateDetailsView, 0, 0
        )
        estimateDetailsViewBinding.costLabel.text = typedArray.getString(R.styleable.EstimateDetailsView_title) ?: ""
        // Unless show_more_icon is true, the arrow stays hidden and the breakdown cannot be
        // toggled.
        estimateDetailsViewBinding.costImage.isVisible = typedArray.getBoolean(R.styleable.EstimateDetailsView_show_more_icon, false)
        // The tag on costImage tracks whether the breakdown is currently expanded or collapsed
        estimateDetailsViewBinding.costImage.tag = COST_EXPANDABLE
        // The 180° rotation matches the MORE tag set just above, which is the state where the
        // breakdown is shown.
        ViewHelper.rotate(estimateDetailsViewBinding.costImage, EXPANDABLE_ARROW)
        setListener()
        typedArray.recycle()
    }

    /**
     * The rows' lambdas read this field at click time, so a listener registered after update still
     * receives clicks; before registration, clicks do nothing.
     */
    private var onInfoButtonClickedListener: ((CostLineItemModifierValue) -> Unit)? = null

    private var onRewardsBannerListener: (() -> Unit)? = null

    @Inject
    lateinit var formatHelper: FormatHelper

    /**
     * A null state is ignored, and whatever the previous update rendered stays on screen.
     */
    fun update(estimateViewState: EstimateViewState?) {
        if(estimateViewState != null) {
            this.estimate = estimateViewState

            // Clearing first keeps repeated updates from stacking duplicate rows; information
            // lines are appended after the line items.
            estimateDetailsViewBinding.lineItems.removeAllViews()

            estimateViewState.lineItems?.forEach {
                addLineItem(it)
            }

            estimateViewState.informationLines?.let {
                addInformationLine(it)
            }

            estimateDetailsViewBinding.estimatedTotal.setLabelText(this.resources.getString(R.string.total))

            // When an undiscounted cost exists, the total shows both amounts through formatHelper;
            // otherwise it shows just the bold total.
            if (estimateViewState.undiscountedEstimateCost != null) {
                estimateDetailsViewBinding.estimatedTotal.setAmountText(
                    formatHelper.getStrikeThroughCostText(
                        estimateViewState.undiscountedEstimateCost,
                        estimateViewState.total
                    )
                )
            } else {
                estimateDetailsViewBinding.estimatedTotal.setAmountText(styled {
                    bold(estimateViewState.total)
                })
            }

            addCostChangesItem()

            // The banner needs both flags, yet it displays rewardBannerMessage rather than the
            // points value.
            if (estimateViewState.rewardsEnabled && estimateViewState.rewardPoints != null) {
                estimateDetailsViewBinding.rewardPointsBanner.show()
                estimateDetailsViewBinding.rewardPointsBanner.setContent {
                    RewardBanner(
                        estimateViewState.rewardBannerMessage,
                        { onRewardsBannerListener?.invoke() }
                    )
                }
            } else {
                estimateDetailsViewBinding.rewardPointsBanner.isVisible = false
            }
        }
    }

    fun onInfoButtonClicked(listener: (CostLineItemModifierValue) -> Unit) {
        this.onInfoButtonClickedListener = listener
    }

    fun onRewardsBannerClicked(listener: () -> Unit) {
        this.onRewardsBannerListener = listener
    }

    fun setStyle(titleStyle: Int) {
        estimateDetailsViewBinding.costLabel.setTextAppearance(titleStyle)
    }

    /**
     * The change row, the original-cost row and updateCostSeparator show when change costs are
     * available or there is a delta; separator uses estimatedTotalSeparatorViewVisible instead of
     * the first flag.
     */
    private fun addCostChangesItem() {
        with(estimateDetailsViewBinding) {
            originalCostView.setAmountText(estimate.originalCost)

            // This must run after originalCost is set, because a delta replaces that amount with
            // currentCost.
            updateChange()

            changeView.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta

            originalCostView.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta

            updateCostSeparator.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta

            separator.isVisible = estimate.estimatedTotalSeparatorViewVisible || estimate.hasDelta
        }
    }

    private fun updateChange() {
        if (this.estimate.hasDelta) {
            // If hasDelta is true but deltaDetailsState is null, changeView gets no text here and
            // originalCostView keeps originalCost.
            this.estimate.deltaDetailsState?.let { deltaDetailsState ->
                estimateDetailsViewBinding.originalCostView.setAmountText(estimate.currentCost)
                estimateDetailsViewBinding.changeView.setTextColor(deltaDetailsState.deltaTextColorId())
                estimateDetailsViewBinding.changeView.setLabelText(deltaDetailsState.changeText)
                estimateDetailsViewBinding.changeView.setAmountText(deltaDetailsState.priceText)
            }
        } else {
            estimateDetailsViewBinding.changeView.setAmountText(estimate.change)
        }
    }

    /**
     * The row click and the info button both call the item's own listener, not
     * onInfoButtonClickedListener.
     */
    private fun addInformationLine(
        informationLineViewState: List<InformationLineViewState>
    ) {
        for (item in informationLineViewState) {
            val costLineItem = CostLineItem(context).apply {
                setLabelText(item.title)
                setAmountText(item.description)
                setInfoButton(true)
                onClicked { item.listener() }
                onInfoButtonClicked { item.listener() }
            }
            estimateDetailsViewBinding.lineItems.addView(costLineItem)
        }
    }

    /**
     * A null entry adds nothing.
     */
    private fun addLineItem(
        estimateLineItem: EstimateViewStateLineItem?
    ) {
        estimateLineItem?.let {
            // Discounted rows use their own layout, inflated unattached so the add rules below can
            // decide whether to attach them; undiscountedCost must be non-null whenever
            // showUndiscounted is set.
            val view: ViewGroup = if (it.showUndiscounted) {
                EstimateLineItemWithDiscountBinding.inflate(LayoutInflater.from(context), estimateDetailsViewBinding.lineItems, false).apply {
                    description.text = it.description
                    cost.text = it.cost
                    undiscountedCost.text = styled {
                        strikeThrough(it.undiscountedCost!!)
                    }
                }.root
            } else {
                CostLineItem(context).apply {
                    setLabelText(it.description)
                    setAmountText(it.cost)
                    setInfoButton(it.showInfo)
                    setTextColor(com.dranoza.sharedui.R.color.color_bg_inverse)
                    // For a total-price modifier or a coupon promotion, the info button is forced
                    // on and both the row and the button report which flag applies. Otherwise only
                    // the button reports (false, false), and it shows only if showInfo is set.
                    when {
                        it.showTotalPriceModifier || it.isFromCouponPromotion -> {
                            setInfoButton(true)
                            setInfoIcon()
                            val value = CostLineItemModifierValue(
                                it.showTotalPriceModifier,
                                it.isFromCouponPromotion
                            )
                            onInfoButtonClicked {
                                onInfoButtonClickedListener?.invoke(value)
                            }
                            onClicked {
                                onInfoButtonClickedListener?.invoke(value)
                            }
                        }
                        else -> {
                            onInfoButtonClicked {
                                onInfoButtonClickedListener?.invoke(
                                    CostLineItemModifierValue(false, false)
                                )
                            }
                        }
                    }
                }
            }

            when {
                // The row is added if showTotalPriceModifier is set, or else if
                // isProductKeyFromTotalPriceModifer is false. For example, flags (false, true)
                // build the row but never attach it.
                it.showTotalPriceModifier -> estimateDetailsViewBinding.lineItems.addView(view)
                !it.isProductKeyFromTotalPriceModifer -> estimateDetailsViewBinding.lineItems.addView(view)
            }
        }
    }

    private fun setListener() {
        estimateDetailsViewBinding.costImage.setOnClickListener { showCostBreakDown() }
    }

    /**
     * The tag holds the current state, and each tap flips it: MORE collapses, anything else
     * expands.
     */
    private fun showCostBreakDown() {
        when (estimateDetailsViewBinding.costImage.tag) {
            COST_EXPANDABLE -> setCostEstimateCollapsable()
            else -> setCostEstimateExpandable()
        }
    }

    /**
     * Collapsing hides costGroup but always shows updateCostSeparator, whatever the estimate flags
     * are.
     */
    private fun setCostEstimateCollapsable() {
        ViewHelper.rotate(estimateDetailsViewBinding.costImage, COLLAPSABLE_ARROW)
        estimateDetailsViewBinding.costImage.tag = COST_COLLAPSE
        estimateDetailsViewBinding.costGroup.isVisible = false
        estimateDetailsViewBinding.updateCostSeparator.isVisible = true
    }

    /**
     * Expanding recomputes each visibility from the stored estimate using the same rules as
     * addCostChangesItem, so the view matches what update last rendered.
     */
    private fun setCostEstimateExpandable() {
        ViewHelper.rotate(estimateDetailsViewBinding.costImage, EXPANDABLE_ARROW)
        estimateDetailsViewBinding.costImage.tag = COST_EXPANDABLE
        estimateDetailsViewBinding.costGroup.isVisible = true
        estimateDetailsViewBinding.lineItems.isVisible = true
        estimateDetailsViewBinding.separator.isVisible = estimate.estimatedTotalSeparatorViewVisible || estimate.hasDelta
        estimateDetailsViewBinding.updateCostSeparator.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta
        estimateDetailsViewBinding.originalCostView.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta
        estimateDetailsViewBinding.changeView.isVisible = estimate.isChangeCostsAvailable || estimate.hasDelta
    }
}

/**
 * Rotation in degrees for the arrow: 0 when collapsed, 180 when expanded.
 */
private const val COLLAPSABLE_ARROW = 0f

private const val EXPANDABLE_ARROW = 180f

/**
 * Tag values are compared by equality in showCostBreakDown.
 */
private const val COST_EXPANDABLE = "MORE"

private const val COST_COLLAPSE = "LESS"
