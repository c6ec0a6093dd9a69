/*
 * Shows rating tags as styled chips and handles tag selection on click. Selection and label live
 * on the shared TagViewState objects and are changed in place, with only the affected rows
 * redrawn. A click clears earlier selections, marks the tapped tag, then passes that tag and its
 * position to the constructor's handler.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.libui.setSingleOnClickListener

import com.zc.android.R
import com.dranoza.dranoza.databinding.NpsRatingItemBinding

import kotlin.properties.Delegates

class NPSRatingAdapter(private val ratingOptionClickedHandler: (tagViewState: TagViewState,position: Int) -> Unit) : RecyclerView.Adapter<NPSRatingAdapter.NPSTagViewHolder>() {
    /**
     * Reassigning the list, even to equal contents, rebinds every row; in-place tag edits don't,
     * so they notify their rows themselves.
     */
    var ratingTagList: List<TagViewState> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    inner class NPSTagViewHolder(val binding: NpsRatingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = ratingTagList[position]
            binding.tagLabel.text = item.tagLabel
            // Selected tags get the brand text color and selected background; all others get
            // neutral text and the plain background.
            if (item.isTagSelected) {
                setTagTextViewStyle(
                    binding.tagLabel,
                    binding.tagLabel.context.getColor(R.color.color_bg_brand),
                    com.dranoza.dranoza.R.drawable.tag_selected_bg
                )
            } else {
                setTagTextViewStyle(
                    binding.tagLabel,
                    binding.tagLabel.context.getColor(R.color.color_text_neutral),
                    com.dranoza.dranoza.R.drawable.tag_bg
                )
            }

            // Order matters: earlier selections are cleared and redrawn before the tapped tag is
            // marked, so the handler receives it already selected.
            binding.tagLabel.setSingleOnClickListener {
                resetTagSelection()
                ratingTagList[position].isTagSelected = true
                notifyItemChanged(position)
                ratingOptionClickedHandler(ratingTagList[position], position)
            }
        }
    }

    // Applies the text color and background for a tag's selection state.
    private fun setTagTextViewStyle(tagTextView: TextView, tagSelectedTextColor: Int, tagSelectedBg: Int) {
        tagTextView.setTextColor(tagSelectedTextColor)
        tagTextView.setBackgroundResource(tagSelectedBg)
    }

    override fun getItemCount(): Int {
        return ratingTagList.size
    }

    override fun onBindViewHolder(holder: NPSTagViewHolder, position: Int) {
        return holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NPSTagViewHolder {
        return NPSTagViewHolder(
            NpsRatingItemBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    // Clears the selection of every tag so that a single new one can be selected.
    private fun resetTagSelection() {
        // Only rows that were selected are redrawn: with tag 2 selected and tag 4 tapped, row 2 is
        // notified here and row 4 by the click listener.
        ratingTagList.forEachIndexed { index, tag ->
            if (tag.isTagSelected) notifyItemChanged(index)
            tag.isTagSelected = false
        }
    }

    /**
     * Sets one tag's label and selection without clearing any other tag, then redraws only that
     * row; a position outside the list throws.
     */
    fun updateOtherRatingOption(message: String, position: Int, enabled: Boolean) {
        ratingTagList[position].isTagSelected = enabled
        ratingTagList[position].tagLabel = message
        notifyItemChanged(position)
    }
}
