/*
 * Distinct integer view-type codes for the trip list's header, current, upcoming, completed and
 * footer rows.
 */
@file:JvmName("MyTripsAdapterKt")

package com.dranoza.dranoza.ui.book.trips

const val VIEW_TYPE_HEADER = 0
const val VIEW_TYPE_CURRENT = 1
const val VIEW_TYPE_UPCOMING = 2
const val VIEW_TYPE_COMPLETED = 3
const val VIEW_TYPE_FOOTER = 4
