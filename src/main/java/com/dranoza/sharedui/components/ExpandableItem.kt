/*
 * Models rows of a two-level list: a parent holds InvoiceData, a mutable expanded flag and its
 * children; each child holds an InvoiceItem.
 */
package com.dranoza.sharedui.components

import com.dranoza.dranoza.model.InvoiceData
import com.dranoza.dranoza.model.InvoiceItem

sealed class ExpandableItem {

    data class ParentItem(val data: InvoiceData?, var isExpanded: Boolean = false, val children: List<ChildItem>)
        : ExpandableItem()

    data class ChildItem(val data: InvoiceItem?, val isLastChildItem: Boolean)
        : ExpandableItem()

}
