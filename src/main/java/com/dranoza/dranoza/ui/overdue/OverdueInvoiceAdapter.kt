/*
 * Feeds overdue invoices into an expandable list in which each invoice becomes a parent row and
 * its line items become child rows. setInvoiceList flattens the input into parent items and works
 * out, for every child, whether it is its invoice's final item. The base adapter then calls
 * bindGroup and bindChild with that flag or the expansion state. Group rows show the charge type,
 * an optional reservation time, the driver and the total. Child rows show a description and a
 * signed amount.
 */
package com.dranoza.dranoza.ui.overdue

import androidx.core.view.isVisible

import com.dranoza.sharedui.components.ExpandableAdapter
import com.dranoza.sharedui.components.ExpandableAdapter.ChildViewHolder
import com.dranoza.sharedui.components.ExpandableAdapter.GroupViewHolder
import com.dranoza.sharedui.components.ExpandableItem.ChildItem
import com.dranoza.sharedui.components.ExpandableItem.ParentItem
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ItemOverdueInvoiceChildBinding
import com.dranoza.dranoza.databinding.ItemOverdueInvoiceGroupBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.InvoiceData
import com.dranoza.dranoza.model.InvoiceItem

import javax.inject.Inject

class OverdueInvoiceAdapter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val formatHelper: FormatHelper,
) : ExpandableAdapter<InvoiceData, InvoiceItem>(R.layout.item_overdue_invoice_group, R.layout.item_overdue_invoice_child) {

    /**
     * Compares with the final element by equals(), so an earlier item equal to the last one is
     * flagged too. It is only called while mapping the same list, so that list is never empty
     * here.
     */
    private fun isLastChildItem(item: InvoiceItem, invoiceItems: List<InvoiceItem>): Boolean {
        return item == invoiceItems.last()
    }

    override fun bindChild(
        holder: ChildViewHolder,
        childItem: InvoiceItem,
        isLastChildItem: Boolean
    ) {
        with(ItemOverdueInvoiceChildBinding.bind(holder.itemView)) {
            description.text = childItem.description
            cost.text = formatHelper.getFormattedMonetaryValueWithSign(
                currencyIso = childItem.currencyIso,
                amount = childItem.itemTotal
            )
            // The separator shows only under the final child, closing off the expanded invoice.
            separatorView.isVisible = isLastChildItem
        }
    }

    override fun bindGroup(holder: GroupViewHolder, groupItem: InvoiceData, isExpanded: Boolean) {
        with(ItemOverdueInvoiceGroupBinding.bind(holder.itemView)) {
            // Both flags must be true to show the date line; otherwise it is hidden and its text
            // is cleared.
            val isTimePresent = groupItem.isStartTimePresent && groupItem.isEndTimePresent
            invoiceType.text = groupItem.chargeType
            invoiceDateTime.isVisible = isTimePresent
            invoiceDateTime.text = when {
                isTimePresent -> timeHelper.friendlyFormatStartEndTime(
                    time = groupItem.reservationStartTime!!,
                    endTime = groupItem.reservationEndTime!!
                )
                else -> ""
            }
            // Trip invoices wrap the driver name in the driven_by string resource; other invoices
            // show the raw name.
            drivenBy.text = when (groupItem.isTrip) {
                true -> resourceHelper.getString(R.string.driven_by, groupItem.driverName)
                false -> groupItem.driverName
            }
            // The expand indicator is turned 180 degrees while the group is open.
            expandView.rotation = when (isExpanded) {
                true -> ROTATION_180
                false -> ROTATION_0
            }
            // The divider under the group hides while its children are shown beneath it.
            divider.isVisible = !isExpanded
            cost.text = formatHelper.getFormattedMonetaryValueWithSign(
                currencyIso = groupItem.currencyIso,
                amount = groupItem.invoiceTotal
            )
        }
    }

    /**
     * Replaces all adapter items. For an invoice with items A, B and C, only C gets
     * isLastChildItem true. An invoice with no items becomes a parent with no children.
     */
    fun setInvoiceList(invoices: List<InvoiceData>) {
        super.setItems(invoices.flatMap { invoiceData ->
            listOf(
                ParentItem(
                    data = invoiceData,
                    children = invoiceData.invoiceItems.map {
                        ChildItem(
                            data = it,
                            isLastChildItem = isLastChildItem(it, invoiceData.invoiceItems)
                        )
                    }.toList())
            )
        })
    }
}
