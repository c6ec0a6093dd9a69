/*
 * Adds an extension for converting API availability segments to model segments, callable from Java
 * through the ApiAvailabilitySegmentKt class name.
 */
@file:JvmName("ApiAvailabilitySegmentKt")

package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.model.AvailabilitySegment

fun List<ApiAvailabilitySegment>?.getAvailabilitySegments(): List<AvailabilitySegment> {
    val segmentList = arrayListOf<AvailabilitySegment>()
    // A null receiver gives an empty list, not null. A throwing conversion aborts the whole list.
    this?.forEach {
        segmentList.add(it.createAvailabilitySegment())
    }

    return segmentList
}
