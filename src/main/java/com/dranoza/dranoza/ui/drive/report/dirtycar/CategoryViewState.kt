/*
 * Pairs one report category with whether its checkbox is ticked.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import com.dranoza.dranoza.model.ReportCategory

data class CategoryViewState(
    val category: ReportCategory,
    val isChecked: Boolean
)
