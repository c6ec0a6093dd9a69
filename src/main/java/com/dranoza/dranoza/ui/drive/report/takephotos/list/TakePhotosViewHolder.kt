/*
 * Shows one staged photo, loading its file with a gray placeholder, and reports long presses on
 * it.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.list

import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ItemTakePhotosBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

class TakePhotosViewHolder(
    private val binding: ItemTakePhotosBinding,
    private val onLongPressAction: (PhotoData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageHelper: ImageHelper, item: PhotoData) {
        imageHelper.loadImageFromFile(
            binding.image,
            item.file,
            R.drawable.image_placeholder_gray
        )
        // Set again on every bind so a recycled holder reports its current item; returning true
        // consumes the long click.
        binding.image.setOnLongClickListener {
            onLongPressAction(item)
            true
        }
    }
}
