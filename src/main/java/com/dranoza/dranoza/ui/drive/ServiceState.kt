/*
 * Enumerates the states a needed service can be in, including permission outcomes.
 */
package com.dranoza.dranoza.ui.drive

enum class ServiceState {
    NOT_REQUIRED,
    DISABLED,
    PERMISSION_DENIED,
    PERMISSION_PERMANENTLY_DENIED,
    PERMISSION_GRANTED,
    PERMISSION_NOT_REQUESTED
}
