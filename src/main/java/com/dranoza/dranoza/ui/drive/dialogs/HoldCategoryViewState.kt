/*
 * Display row pairing a product key, time to add and cost with a mutable selected flag.
 */
package com.dranoza.dranoza.ui.drive.dialogs

data class HoldCategoryViewState(
    val productKey: String,
    val timeToAdd: String,
    val cost: String,
    var isSelected: Boolean = false
)
