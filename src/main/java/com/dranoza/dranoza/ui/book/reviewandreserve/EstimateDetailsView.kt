/*
 * A ConstraintLayout that shows a cost estimate: it inflates its own layout, and each update
 * rebuilds the line_items container from an EstimateViewState. That container gets one row per
 * line item in list order, then the optional information row. Last, update sets the total row.
 * Plain rows send info taps to a listener that is read at tap time, so onInfoButtonClicked works
 * whether it is called before or after update.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.sharedui.components.CostLineItem
import com.dranoza.sharedui.text.strikeThrough
import com.dranoza.sharedui.text.styled
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import javax.inject.Inject

class EstimateDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is inflated with this view as root, so update can find line_items and
        // estimated_total with findViewById.
        LayoutInflater.from(context).inflate(R.layout.trip_cost_view, this)
    }

    @Inject
    lateinit var formatHelper: FormatHelper

    /**
     * A null value makes info taps on plain rows do nothing.
     */
    private var onInfoButtonClickedListener: (() -> Unit)? = null

    fun update(estimateViewState: EstimateViewState) {
        // Clearing the container first means repeated updates replace the rows instead of adding
        // to them.
        findViewById<LinearLayout>(R.id.line_items).removeAllViews()

        for (item in estimateViewState.lineItems) {
            addLineItem(item)
        }

        // Added after the loop, so the information row always comes below every line item.
        estimateViewState.informationLine?.let {
            addInformationLine(it)
        }

        findViewById<CostLineItem>(R.id.estimated_total).labelText = resources.getString(R.string.total)
        findViewById<CostLineItem>(R.id.estimated_total).amountText = estimateViewState.total
    }

    fun onInfoButtonClicked(listener: () -> Unit) {
        onInfoButtonClickedListener = listener
    }

    private fun addInformationLine(it: InformationLineViewState) {
        findViewById<LinearLayout>(R.id.line_items).addView(CostLineItem(context).apply {
            labelText = it.title
            amountText = it.description
            infoButton = true
            // A tap on this row runs the state's own listener, not onInfoButtonClickedListener.
            setInfoClickListener { _ ->
                it.listener.invoke()
            }
        })
    }

    private fun addLineItem(item: EstimateViewStateLineItem) {
        // Discount rows have no info button, so showInfo is ignored. undiscountedCost must not be
        // null, or the !! below throws.
        val costLineItem = if (item.showUndiscounted) {
            ViewGroup.inflate(context, R.layout.estimate_line_item_with_discount, null).apply {
                findViewById<TextView>(R.id.description).text = item.description
                findViewById<TextView>(R.id.cost).text = item.cost
                findViewById<TextView>(R.id.undiscounted_cost).text = styled {
                    strikeThrough(item.undiscountedCost!!)
                }
            }
        } else {
            CostLineItem(context).apply {
                setInfoClickListener {
                    onInfoButtonClickedListener?.invoke()
                }
                labelText = item.description
                amountText = item.cost
                infoButton = item.showInfo
            }
        }

        findViewById<LinearLayout>(R.id.line_items).addView(costLineItem)
    }
}
