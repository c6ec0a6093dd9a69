/*
 * Holds a GeoPosition on success. Failure is a single object with no reason, so callers cannot
 * tell causes apart.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.GeoPosition

sealed class FusedLocationPositionResult
{
    data class Success(val position: GeoPosition) : FusedLocationPositionResult()

    object Failure : FusedLocationPositionResult()
}
