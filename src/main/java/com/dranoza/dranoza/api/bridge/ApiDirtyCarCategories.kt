/*
 * Unwraps the "categories" JSON array and converts each ApiReportCategory to a ReportCategory,
 * keeping list order.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportCategory

data class ApiDirtyCarCategories(
        @SerializedName("categories")
        val categories: List<ApiReportCategory>
) {
    fun toModel(): List<ReportCategory> {
        return categories.map { it.toModel() }
    }
}
