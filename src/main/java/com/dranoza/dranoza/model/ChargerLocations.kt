/*
 * Wraps a list of charger locations together with its paging counters.
 */
package com.dranoza.dranoza.model

data class ChargerLocations(
    val meta: MetaData,
    val locations: List<ChargerLocation>
) {
    data class MetaData (
        val perPage: Int,
        val total: Int,
        val lastPage: Int,
        val currentPage: Int,
    )
}
