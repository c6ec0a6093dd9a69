/*
 * Five default markers, ascending evenly from 50 to 250 in steps of 50.
 */
@file:JvmName("ApiRewardsKt")

package com.dranoza.dranoza.api.bridge

val defaultMarkers = listOf(50, 100, 150, 200, 250)
