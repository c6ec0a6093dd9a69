package com.dranoza.dranoza.model

/**
 * The features value maps back to the same type in serviceTypeFromFeature.
 */
enum class ServiceType(val trackableName: String, val features: String?) {
    ROUND_TRIP("Round Trip", "prereservable"),
    FLOATING("Flex", "openEnded"),
    /** No feature string maps to it; the search service filter still offers it. */
    ONE_WAY("One Way", null),
    UNSPECIFIED("Unspecified", null);
}
