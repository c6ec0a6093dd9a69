/*
 * Carries the outcome of loading report categories: the category list on success, otherwise a
 * reason string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.ReportCategory

sealed class DirtyCarCategoriesResult {
    data class Success(val categories: List<ReportCategory>) : DirtyCarCategoriesResult()

    data class Failure(val reason: String) : DirtyCarCategoriesResult()
}
