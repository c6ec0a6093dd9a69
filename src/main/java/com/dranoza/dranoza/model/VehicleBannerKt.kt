/*
 * Banner keys; VehicleBanner compares its key with CAR_SEAT_KEY.
 */
@file:JvmName("VehicleBannerKt")

package com.dranoza.dranoza.model

const val SNOW_TIRES_KEY = "snow-tires"
const val CAR_SEAT_KEY = "car-seat"
