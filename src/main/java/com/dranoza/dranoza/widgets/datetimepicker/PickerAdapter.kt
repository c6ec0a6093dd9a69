/*
 * An abstract RecyclerView adapter for a scrolling picker wheel whose first two and last two rows
 * are blank padding. Subclasses supply the text for real rows through itemText. The row at
 * selectionPosition is drawn bold, and any assignment to it rebinds every row.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import kotlin.properties.Delegates

/**
 * With 10 items, positions 0, 1, 8 and 9 are blank and positions 2 to 7 hold values.
 */
private const val NUMBER_OF_BLANK_ROWS_TOP_OR_BOTTOM = 2

abstract class PickerAdapter(
    val context: Context,
    val timeHelper: TimeHelper,
    val resourceHelper: ResourceHelper,
    private val numberOfItems: Int,
    private val rowRowLayoutResId: Int = R.layout.time_and_date_line
) :
    RecyclerView.Adapter<PickerViewHolder>() {

    private fun isOnBlankRow(position: Int): Boolean = position < NUMBER_OF_BLANK_ROWS_TOP_OR_BOTTOM || position >= itemCount - NUMBER_OF_BLANK_ROWS_TOP_OR_BOTTOM

    /**
     * Starts at the first non-blank row. Every assignment, even of the same value, calls
     * notifyDataSetChanged.
     */
    var selectionPosition: Int by Delegates.observable(NUMBER_OF_BLANK_ROWS_TOP_OR_BOTTOM) { _, _, _ -> notifyDataSetChanged() }

    abstract fun itemText(position: Int): CharSequence

    override fun getItemCount(): Int = numberOfItems

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        // The root of the row layout must be a TextView, or this cast throws.
        val row = holder.itemView as TextView
        if (isOnBlankRow(position)) {
            row.text = ""
            return
        }
        val text = itemText(position)
        row.text = text
        val style = if (position == selectionPosition) {
            // Bold
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
        row.setTypeface(null, style)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder =
        PickerViewHolder(LayoutInflater.from(context).inflate(rowRowLayoutResId, parent, false))
}
