/*
 * Feeds the horizontal photo list: each PhotoData is bound to a TakePhotosViewHolder that loads
 * the image file with ImageHelper and reports long presses back through onLongPressAction.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranoza.dranoza.databinding.ItemTakePhotosBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

class TakePhotosAdapter(
    private val imageHelper: ImageHelper,
    private val onLongPressAction: (PhotoData) -> Unit
) : ListAdapter<PhotoData, TakePhotosViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: TakePhotosViewHolder, position: Int) {
        val photo = getItem(position)
        holder.bind(imageHelper, photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TakePhotosViewHolder {
        return TakePhotosViewHolder(
            ItemTakePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onLongPressAction
        )
    }

    companion object {

        /**
         * Items count as the same when their file names match, so a photo keeps its row while its
         * other fields change; contents are compared with PhotoData equality to decide whether to
         * rebind.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<PhotoData>() {
                override fun areItemsTheSame(
                    oldItem: PhotoData,
                    newItem: PhotoData
                ) = oldItem.file.name == newItem.file.name

                override fun areContentsTheSame(oldItem: PhotoData, newItem: PhotoData) =
                    oldItem == newItem
            }
    }
}
