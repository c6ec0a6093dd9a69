/*
 * Four outcomes of a permission request, from never requested to permanently denied.
 */
package com.dranoza.dranoza.shared

enum class PermissionsState {
    NOT_REQUESTED, ALL_GRANTED, DENIED, PERMANENTLY_DENIED
}
