/*
 * Shared string constants, exposed to Java through the ReviewAndPayPresenterKt class name.
 */
@file:JvmName("ReviewAndPayPresenterKt")

package com.dranoza.dranoza.ui.book.reviewandreserve

const val LAST_FOUR_REDACTION = "XXXX"
const val PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"
const val PRODUCT_ALI_OPTION = "ali"
const val DISTANCE_UNIT_CODE_KM = "KM"
