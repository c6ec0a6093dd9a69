/*
 * Default flex parking and airport instruction URLs, reachable from Java as static fields of
 * ParkingRulesHelperKt.
 */
@file:JvmName("ParkingRulesHelperKt")

package com.dranoza.dranoza.helpers

const val DEFAULT_FLEX_PARKING_RULES_URL =
    "https://help.example/hc/en-gb/articles/115008239708-Approved-Flex-Parking"

const val FLEX_AIRPORT_INSTRUCTIONS_URL =
    "https://help.example/hc/en-gb/articles/360000969748"
