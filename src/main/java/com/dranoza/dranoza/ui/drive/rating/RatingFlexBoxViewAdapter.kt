/*
 * Shows rating tags as tappable labels in a RecyclerView, each styled by whether it is selected. A
 * whole new list is supplied through ratingTagList. A tap changes the selection flag on the list's
 * own TagViewState objects, so the choices can be read back from ratingTagList.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import kotlin.properties.Delegates

class RatingFlexBoxViewAdapter : RecyclerView.Adapter<RatingFlexBoxViewAdapter.TagViewHolder>() {
    /**
     * Each assignment rebinds every row, even if the new list equals the old one; changing a field
     * inside an item does not trigger this, so the click handler notifies on its own.
     */
    var ratingTagList: List<TagViewState> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rating_tag_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = ratingTagList.size

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tagText: TextView = itemView.findViewById(R.id.tag_label)

        fun onBind(position: Int) {
            tagText.text = ratingTagList[position].tagLabel

            // Selected tags get the selected colour and background, and unselected ones get black
            // text and the plain tag background.
            when (ratingTagList[position].isTagSelected) {
                true -> {
                    setTagTextViewStyle(
                        tagText,
                        ContextCompat.getColor(tagText.context, R.color.rating_tag_selected),
                        R.drawable.tag_selected_bg
                    )
                }
                false -> {
                    setTagTextViewStyle(
                        tagText,
                        ContextCompat.getColor(tagText.context, R.color.color_black),
                        R.drawable.tag_bg
                    )
                }
            }
            // A tap flips the flag on the item at the bound position and rebinds only that row, so
            // an unselected tag at position 2 becomes selected and is redrawn with the selected
            // style.
            tagText.setOnClickListener {
                ratingTagList[position].isTagSelected =
                    !ratingTagList[position].isTagSelected
                notifyItemChanged(position)
            }
        }
    }

    private fun setTagTextViewStyle(view: TextView, textColor: Int, backgroundRes: Int) {
        view.setTextColor(textColor)
        view.setBackgroundResource(backgroundRes)
    }
}
