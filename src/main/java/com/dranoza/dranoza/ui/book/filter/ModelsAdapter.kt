/*
 * Shows Model items in a RecyclerView and highlights the one whose id matches the id given at
 * construction. Taps are forwarded to the optional listener. Every view holder the adapter creates
 * gets the same shared ImageView reference.
 */
package com.dranoza.dranoza.ui.book.filter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.databinding.VehicleTypesAndModelsBinding
import com.dranoza.dranoza.helpers.GenericDiffCallback
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.model.Model
import com.dranoza.dranoza.ui.book.VehicleFilterChooserListener

import java.util.concurrent.atomic.AtomicReference

class ModelsAdapter(
    private val imageHelper: ImageHelper,
    private val listener: VehicleFilterChooserListener?,
    private val selectedModelId: String?
) : ListAdapter<Model, RecyclerView.ViewHolder>(
    GenericDiffCallback()
) {
    /**
     * One reference, empty at first, passed to every ModelViewHolder this adapter creates.
     */
    private val previousItemSelectedIndicator: AtomicReference<ImageView> = AtomicReference()

    /**
     * The selection is fixed for the adapter's lifetime. With a null selectedModelId, only a model
     * whose id is also null counts as selected.
     */
    private fun isModelSelected(model: Model) = model.id == selectedModelId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ModelViewHolder instances.
        val modelViewHolder = holder as ModelViewHolder
        val model = getItem(position)
        val isItemSelected = isModelSelected(model)

        // A new listener is made on each bind, capturing this position's model, so a recycled
        // holder never reports its previous item. With no listener, taps do nothing.
        val onClickListener = View.OnClickListener { listener?.onVehicleFilterSelected(model) }

        modelViewHolder.bind(
            model, imageHelper,
            isItemSelected,
            onClickListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VehicleTypesAndModelsBinding.inflate(ViewHelper.layoutInflater(parent), parent, false)

        return ModelViewHolder(binding, previousItemSelectedIndicator)
    }

    override fun submitList(list: MutableList<Model>?) {
        // Copying hands ListAdapter a new instance each time. Resubmitting the caller's same,
        // since-mutated list is then still diffed instead of ignored as unchanged.
        val newList = if (list != null) ArrayList(list) else null
        super.submitList(newList)
    }
}
