/*
 * Turns feature strings into ServiceType values. JvmName fixes the Java class name these top-level
 * functions live under.
 */
@file:JvmName("ServiceTypeKt")

package com.dranoza.dranoza.model

import com.dranoza.dranoza.model.ServiceType.FLOATING
import com.dranoza.dranoza.model.ServiceType.ROUND_TRIP
import com.dranoza.dranoza.model.ServiceType.UNSPECIFIED

/**
 * Two strings both give ROUND_TRIP. Any other string gives UNSPECIFIED, and ONE_WAY is never
 * returned.
 */
fun serviceTypeFromFeature(feature: String): ServiceType {
    return when(feature) {
        "prereservable"->ROUND_TRIP
        "unlimitedExtensions"->ROUND_TRIP
        "openEnded"->FLOATING
        else -> UNSPECIFIED
    }
}

/**
 * Example: [openEnded, prereservable, unlimitedExtensions, x] maps to FLOATING, ROUND_TRIP,
 * ROUND_TRIP, UNSPECIFIED, which becomes [FLOATING, ROUND_TRIP] in first-seen order.
 */
fun serviceTypesFromFeatures(features: List<String>) = features.asSequence().map { serviceTypeFromFeature(it) }.filter{it != UNSPECIFIED}.distinct().toList()
