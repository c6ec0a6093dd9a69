/*
 * Tells whether something is delayed or has no impact.
 */
package com.dranoza.dranoza.model

enum class ImpactedStatus {
    DELAYED,
    NO_IMPACT
}
