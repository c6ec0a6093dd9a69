package com.dranoza.dranoza.helpers

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for list items that carry a [UniqueId]: the same id means the same item, and
 * equals decides whether its contents changed.
 */
class GenericDiffCallback<T : UniqueId> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.uniqueId == newItem.uniqueId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
