/*
 * Shows a list of rating choices, each row with an image, title and description, and tracks which
 * one is selected. Assigning ratingList redraws every row. Tapping a row marks it selected in the
 * shared list, redraws the rows whose look changed, then calls the selection handler and after it
 * the tap handler with that row's state.
 */
package com.dranoza.dranoza.ui.drive.checkin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.databinding.RatingRowBinding

import kotlin.properties.Delegates

class RatingAdapter(
    val context: Context,
    private val ratingSelectedHandler: (RatingReportViewState) -> Unit,
    private val ratingTappedHandler: (RatingReportViewState) -> Unit
) :
    RecyclerView.Adapter<RatingAdapter.ViewHolder>() {

    private lateinit var binding: RatingRowBinding

    /**
     * The delegate runs on every assignment, even of an equal list, and redraws all rows; changing
     * an entry's selected flag in place does not trigger it.
     */
    var ratingList: List<RatingReportViewState> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: RatingRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Clears selected on every other entry and sets it on the tapped one, so afterwards only
         * the tapped entry is selected. For example, with row 1 selected and row 3 tapped, rows 1
         * and 3 are rebound. Entries are changed in place, so the handler receives the same
         * object, now flagged selected.
         */
        private fun setSelectedRating(position: Int) {
            for (pos in ratingList.indices) {
                if (ratingList[pos].selected && pos != position) notifyItemChanged(pos)
                ratingList[pos].selected = pos == position
            }
            notifyItemChanged(position)
            ratingSelectedHandler.invoke(ratingList[position])
        }

        fun bind(item: RatingReportViewState, position: Int) {
            itemBinding.apply {
                // Activated state gives the row its selected look.
                ratingView.isActivated = item.selected
                ratingImageview.setImageDrawable(ContextCompat.getDrawable(context, item.drawableId))
                titleRatingText.setText(item.titleText)
                titleRatingDescription.setText(item.descriptionText)

                ratingView.setOnClickListener {
                    setSelectedRating(position)
                    this@RatingAdapter.ratingTappedHandler.invoke(item)
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            bind(ratingList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each holder keeps its own binding; the field holds only the most recently inflated one.
        binding = RatingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
