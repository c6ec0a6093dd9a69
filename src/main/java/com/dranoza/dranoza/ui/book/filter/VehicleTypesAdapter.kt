/*
 * Shows vehicle types as rows in a RecyclerView, with ListAdapter diffing each submitted list
 * through a generic diff callback. Each row loads the type's image with a placeholder drawable,
 * shows its name, toggles a selection indicator from the type's flag, and reports the bound type
 * to the click listener when tapped.
 */
package com.dranoza.dranoza.ui.book.filter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.VehicleTypesAndModelsBinding
import com.dranoza.dranoza.helpers.GenericDiffCallback
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.model.VehicleType

class VehicleTypesAdapter(
    private val imageHelper: ImageHelper,
    /*
    * a function taking the clicked vehicle type
    * That function is getting called by viewHolders when any
    * of the objects in the list is clicked
    */
    private val listener: (vehicleType: VehicleType) -> Unit
) :
    ListAdapter<VehicleType, VehicleTypesAdapter.TypesViewHolder>(GenericDiffCallback<VehicleType>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypesViewHolder {
        return TypesViewHolder(
            VehicleTypesAndModelsBinding.inflate(parent.layoutInflater, parent, false),
            listener,
        )
    }

    override fun submitList(list: List<VehicleType>?) {
        // ListAdapter ignores a resubmitted list that is the same instance, so copying into a new
        // ArrayList makes it diff even when the caller passes the same list object again.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    override fun onBindViewHolder(holder: TypesViewHolder, position: Int) {
        val vehicleType = getItem(position)
        holder.bind(vehicleType, imageHelper)
    }

    inner class TypesViewHolder(
        private val binding: VehicleTypesAndModelsBinding,
        private val listener: (vehicleType: VehicleType) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vehicleType: VehicleType, imageHelper: ImageHelper) {
            with(binding) {
                // A null image is handed on as an empty string, together with the placeholder
                // drawable.
                imageHelper.loadImage(
                    modelImageView,
                    vehicleType.image.orEmpty(),
                    R.drawable.vehicle_placeholder
                )
                name.text = vehicleType.name
                itemSelectedIndicator.isVisible = vehicleType.isSelected
                // The click lambda captures the type from this bind call, so a recycled holder
                // that is bound again reports its new row's item.
                root.setOnClickListener { listener.invoke(vehicleType) }
            }
        }
    }
}
