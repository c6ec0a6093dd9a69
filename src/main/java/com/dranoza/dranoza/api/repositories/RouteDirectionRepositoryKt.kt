/*
 * Unit system sent with every directions request, here imperial.
 */
package com.dranoza.dranoza.api.repositories

const val ROUTE_DIRECTION_UNITS = "imperial"
