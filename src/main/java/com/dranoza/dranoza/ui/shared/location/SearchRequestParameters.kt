/*
 * Bundles a query string with a PermissionsState into one immutable value.
 */
package com.dranoza.dranoza.ui.shared.location

import com.dranoza.dranoza.shared.PermissionsState

data class SearchRequestParameters(
    val query: String,
    val permissionsState: PermissionsState
)
