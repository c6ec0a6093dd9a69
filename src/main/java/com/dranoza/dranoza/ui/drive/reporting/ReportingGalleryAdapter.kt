/*
 * Feeds a RecyclerView where position 0 always holds an add-photo tile and each later position
 * shows one photo thumbnail with a remove button. Assigning photoList refreshes every row.
 * getItemViewType picks a layout by position, onCreateViewHolder inflates the matching binding,
 * and bind branches on the binding's type. Clicks go to the constructor callbacks, and the adapter
 * never edits photoList itself.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ItemAddPhotosBinding
import com.dranoza.dranoza.databinding.ItemPhotoGalleryBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import kotlin.properties.Delegates

private const val VIEW_TYPE_ADD_PHOTO = 0
private const val VIEW_TYPE_IMAGE = 1
private const val DEFAULT_THUMBNAIL_SIZE = 172

class ReportingGalleryAdapter(
    private val photoRemoveClickedHandler: (photoData: PhotoData) -> Unit,
    private val addPhotoClickedHandler: () -> Unit,
    private val imageHelper: ImageHelper
) :
    RecyclerView.Adapter<ReportingGalleryAdapter.PhotoHolder>() {

    /**
     * Only reassigning the property fires this observer, and any assignment, even of an equal
     * list, redraws every row.
     */
    var photoList: List<PhotoData> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Photos are offset by one because of the add tile, so position 3 maps to photoList[2];
     * position 0 yields null.
     */
    private fun getItem(position: Int): PhotoData? =
        if (position == 0) null else photoList[position - 1]

    inner class PhotoHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The add button is disabled once the gallery holds 18 photos
        private val addPhotosButtonIsEnabled: Boolean
            get() = photoList.size < 18

        fun bind(photoData: PhotoData?) {
            when (binding) {
                is ItemAddPhotosBinding -> {
                    // The enabled state is read only at bind time; it stays current because each
                    // new photoList rebinds every row.
                    binding.addPhotosButton.isEnabled = addPhotosButtonIsEnabled
                    binding.addPhotosButton.setOnClickListener {
                        addPhotoClickedHandler()
                    }
                }

                is ItemPhotoGalleryBinding -> {
                    // photoData is non-null here in practice, since only positions above 0 get
                    // this binding; the thumbnail is requested at 172 by 172.
                    imageHelper.loadImageFromFile(
                        binding.addPhotos,
                        photoData?.file,
                        Size(DEFAULT_THUMBNAIL_SIZE, DEFAULT_THUMBNAIL_SIZE),
                        R.drawable.image_placeholder_gray
                    )
                    // The listener captures the photo from this bind, so a recycled holder reports
                    // the photo it was most recently bound to.
                    binding.remove.setOnClickListener {
                        photoData?.let { photo ->
                            photoRemoveClickedHandler.invoke(
                                photo
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        // Every viewType other than 0 gets the photo layout.
        val binding = if (viewType == VIEW_TYPE_ADD_PHOTO) {
            ItemAddPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemPhotoGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return PhotoHolder(binding)
    }

    override fun getItemCount(): Int {
        // One extra slot for the add tile, so an empty list still shows one item.
        return photoList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                VIEW_TYPE_ADD_PHOTO
            }
            else -> {
                VIEW_TYPE_IMAGE
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
