/*
 * Decides both item identity and content sameness by equals, so the two checks always agree.
 */
package com.dranoza.dranoza.shared

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

class SmartDiff<T: Any>: DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
