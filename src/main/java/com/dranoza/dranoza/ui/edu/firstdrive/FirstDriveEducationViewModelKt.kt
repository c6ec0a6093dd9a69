/*
 * Tracking version labels sent with page-view events; FirstDriveEducationViewModel picks one per
 * variant.
 */
@file:JvmName("FirstDriveEducationViewModelKt")

package com.dranoza.dranoza.ui.edu.firstdrive

const val trackingNAVersion = "NA RT"
const val trackingUKRTVersion = "UK RT"
const val trackingUKFlexVersion = "UK Flex"
