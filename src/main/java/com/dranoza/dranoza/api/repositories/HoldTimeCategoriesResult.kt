/*
 * Holds a list of HoldTimeCategory on success, or a reason string on failure. Because the class is
 * sealed, a when can cover both cases exhaustively.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.HoldTimeCategory

sealed class HoldTimeCategoriesResult
{
    data class Success(val categories: List<HoldTimeCategory>) : HoldTimeCategoriesResult()

    data class Failure(val reason: String) : HoldTimeCategoriesResult()
}
