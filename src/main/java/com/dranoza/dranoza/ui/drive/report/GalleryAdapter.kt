/*
 * Drives a RecyclerView grid of square cells. Position 0 is always the camera button; later
 * positions show an image from galleryItems, or a blank square while isImageViewType is false. The
 * adapter keeps its own selectedItems list and reports each change to GalleryPresenter through
 * selectionChanged, and new selections are allowed only while getMoreCanBeSelected returns true.
 * updateItems replaces the items, the selection and the auto-select flag, then rebinds every cell.
 * Because position 0 is the button, the element at index 0 of galleryItems is never bound as an
 * image.
 */
package com.dranoza.dranoza.ui.drive.report

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ImageHelper
import java.io.File

class GalleryAdapter(
    private val context: Context,
    private val imageHelper: ImageHelper,
    private val imageWidth: Int,
    val presenter: GalleryPresenter
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {
    // If false, it will show a blank item instead of showing an image
    var isImageViewType: Boolean = false

    // If true, the first photo in the gallery is auto-selected
    private var selectFirstImage: Boolean = false
    private var galleryItems: List<GalleryItem> = listOf()
    private var selectedItems: MutableList<GalleryItem> = mutableListOf()

    /**
     * The position is compared with the BUTTON_VIEW_TYPE value, 0, so only the first cell gets the
     * button type. Position 3 gives GALLERY_IMAGE_VIEW_TYPE when isImageViewType is true and
     * BLANK_IMAGE_VIEW_TYPE when it is false.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == BUTTON_VIEW_TYPE -> BUTTON_VIEW_TYPE
            (position > 0 && isImageViewType) -> GALLERY_IMAGE_VIEW_TYPE
            else -> BLANK_IMAGE_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = when (viewType) {
            BUTTON_VIEW_TYPE -> {
                // The button and blank cells are sized to imageWidth by imageWidth here, while the
                // gallery_item layout keeps its own inflated size.
                LayoutInflater.from(context)
                    .inflate(R.layout.gallery_camera_button, parent, false)
                    .also { itemView ->
                        itemView.layoutParams.width = imageWidth
                        itemView.layoutParams.height = imageWidth
                    }
            }
            GALLERY_IMAGE_VIEW_TYPE -> {
                LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.gallery_item_blank, parent, false)
                    .also { itemView ->
                        itemView.layoutParams.width = imageWidth
                        itemView.layoutParams.height = imageWidth
                    }
            }
        }
        return ViewHolder(context, itemView, imageHelper, imageWidth, presenter)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only position 1, the first image cell, can be auto-selected. For example, position 1
        // with selectFirstImage true gives true, and position 2 gives false.
        val isSelectImage = position == 1 && selectFirstImage

        when (position) {
            0 -> {
                holder.setCameraClickListener()
            }
            else -> {
                // If it is an image view type and position is not the button
                if (position > 0 && isImageViewType) {
                    val item = galleryItems[position]
                    // The checked state comes from selectedItems, which relies on GalleryItem
                    // equality, so the data class MediaStoreImage matches by path and orientation.
                    holder.bind(item, isSelectImage, selectedItems.contains(item))
                }
            }
        }
    }

    override fun getItemCount(): Int = galleryItems.size

    fun updateItems(
        galleryItems: List<GalleryItem>,
        selectedItems: List<GalleryItem>,
        selectFirstImage: Boolean
    ) {
        this.galleryItems = galleryItems
        // The list is copied into the adapter's own MutableList, so later clicks change this copy
        // and not the caller's list.
        this.selectedItems.clear()
        this.selectedItems.addAll(selectedItems)
        this.selectFirstImage = selectFirstImage

        // Rebinds every cell, which also re-runs the auto-select on position 1 if selectFirstImage
        // is true again.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val context: Context,
        itemView: View,
        val imageHelper: ImageHelper,
        private val imageWidth: Int,
        private val presenter: GalleryPresenter
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: GalleryItem, selectImage: Boolean, selected: Boolean = false) {
            // The item must be a MediaStoreImage, because the cast throws for PlaceholderImage.
            val galleryItem = (item as GalleryItem.MediaStoreImage)
            val imageView = itemView.findViewById<ImageView>(R.id.image)
            imageHelper.loadImageFromFile(
                imageView,
                File(galleryItem.path),
                Size(imageWidth, imageWidth),
                R.drawable.image_placeholder_gray
            )

            // Show only if allowed
            if (selected) {
                itemView.findViewById<Group>(R.id.checked).visibility = View.VISIBLE
            } else {
                itemView.findViewById<Group>(R.id.checked).visibility = View.GONE
            }

            // The listener is set again on each bind, so the click acts on the item bound most
            // recently.
            itemView.findViewById<ConstraintLayout>(R.id.galleryItem).setOnClickListener {
                changeItemSelection(galleryItem)
            }
            // Auto-selected image starts checked
            if (selectImage) {
                selectFirstImage = false
                if (!selectedItems.contains(galleryItem)) {
                    itemView.findViewById<Group>(R.id.checked).visibility = View.VISIBLE
                    selectedItems.add(galleryItem)
                    presenter.selectionChanged(galleryItem, true)
                }
            }
        }

        private fun changeItemSelection(image: GalleryItem.MediaStoreImage) {
            // remove returns true only if the image was selected, so a second click on it
            // deselects. An unselected image is added only while the presenter's limit allows it;
            // otherwise the click does nothing.
            if (selectedItems.remove(image)) {
                presenter.selectionChanged(image, false)
                itemView.findViewById<Group>(R.id.checked).visibility =
                    View.GONE
            } else if (presenter.getMoreCanBeSelected()) {
                presenter.selectionChanged(image, true)
                itemView.findViewById<Group>(R.id.checked).visibility =
                    View.VISIBLE
                selectedItems.add(image)
            }
        }

        fun setCameraClickListener() {
            itemView.findViewById<ImageView>(R.id.galleryCameraButton).setOnClickListener {
                // Passes the adapter's context, which takePhoto casts to FragmentActivity.
                presenter.takePhoto(context)
            }
        }
    }
}

/**
 * The value is 0 and is compared directly with the adapter position in getItemViewType.
 */
private const val BUTTON_VIEW_TYPE = 0
const val GALLERY_IMAGE_VIEW_TYPE = 1
const val BLANK_IMAGE_VIEW_TYPE = 2
