/*
 * Fills one availability grid cell from a VehicleAvailabilityItem. The item chooses the
 * backgrounds of the left, centre and right boxes and which of them are visible. It also decides
 * whether the hour label goes into the normal text view or the condensed one.
 */
package com.dranoza.dranoza.ui.book.availability

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.databinding.ItemAvailabilityBinding

class AvailabilityGridItemViewHolder(itemBinding: ItemAvailabilityBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    private val onHourView = itemBinding.onHourBox
    private val centreView = itemBinding.centreBox
    private val onHalfHourView = itemBinding.onHalfHourBox
    private val hourTextView = itemBinding.hourTextView
    private val condensedHourTextView = itemBinding.condensenseHourTextView

    fun populateViewHolder(item: VehicleAvailabilityItem) {
        // Backgrounds are set before visibility. For a two-half-hour item the centre background is
        // 0, which clears it, and the centre box is then hidden below.
        centreView.setBackgroundResource(item.getCondensedViewBackground())
        centreView.text = item.duration
        onHourView.setBackgroundResource(item.getLeftDrawable())
        onHalfHourView.setBackgroundResource(item.getRightDrawable())
        centreView.isVisible = item.getUseCentre()
        onHourView.isVisible = item.getUseLeft()
        onHalfHourView.isVisible = item.getUseRight()

        // Exactly one of the two label views is visible after this branch.
        if(item.getUseCentre()) {
            condensedHourTextView.text = item.label
            condensedHourTextView.isVisible = true
            hourTextView.isVisible = false
        } else {
            hourTextView.text = item.label
            hourTextView.isVisible = true
            condensedHourTextView.isVisible = false
        }
    }
}
