/*
 * Shows vehicle models in a RecyclerView and diffs each submitted list with GenericDiffCallback.
 * Each row's holder loads the model image with a placeholder, shows make and model through a
 * format string, shows a selection indicator only for selected models and sends taps to the
 * adapter's listener.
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
import com.dranoza.dranoza.model.VehicleModel

class VehicleModelsAdapter(
    private val imageHelper: ImageHelper,
    private val listener: (VehicleModel) -> Unit
) : ListAdapter<VehicleModel, VehicleModelsAdapter.VehicleModelViewHolder>(GenericDiffCallback<VehicleModel>()) {

    override fun submitList(list: MutableList<VehicleModel>?) {
        // Submits a new ArrayList copy, so resubmitting the same list after changing it is still
        // diffed instead of being skipped as the same instance; a null list stays null and clears
        // the adapter.
        super.submitList(list?.run(::ArrayList))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelViewHolder {
        val binding = VehicleTypesAndModelsBinding.inflate(parent.layoutInflater, parent, false)
        return VehicleModelViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: VehicleModelViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model, imageHelper)
    }

    inner class VehicleModelViewHolder(
        private val binding: VehicleTypesAndModelsBinding,
        private val listener: (VehicleModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: VehicleModel, imageHelper: ImageHelper) {
            val modelImageView = binding.modelImageView
            imageHelper.loadImage(modelImageView, model.image, R.drawable.vehicle_placeholder)

            binding.name.text = getDisplayName(model)
            // isVisible switches between VISIBLE and GONE, so unselected rows leave no space for
            // the indicator.
            binding.itemSelectedIndicator.isVisible = model.isSelected

            if (model.isSelected) {
                getDisplayName(model)
            }

            // Set on every bind, because a recycled holder would otherwise report its previous
            // model.
            itemView.setOnClickListener { listener(model) }
        }

        /**
         * Fills format_vehicle_make_model with the make and then the name.
         */
        private fun getDisplayName(model: VehicleModel): String {
            return itemView.context.getString(
                R.string.format_vehicle_make_model,
                model.make,
                model.name
            )
        }
    }
}
