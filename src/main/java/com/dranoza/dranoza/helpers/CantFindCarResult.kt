/*
 * Pairs a can't-find-car result with a duration in milliseconds.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.CantFindCarData

data class CantFindCarResult(
    val result: Result<CantFindCarData>,
    val durationMillis: Long
)
