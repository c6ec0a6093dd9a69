/*
 * Outcome of a service-types lookup: a list of ServiceType on success, or a reason string on
 * failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.ServiceType

sealed class ServiceTypesResult {
    data class Success(val serviceTypes: List<ServiceType>) : ServiceTypesResult()
    data class Failure(val reason: String) : ServiceTypesResult()
}
