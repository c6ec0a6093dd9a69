/*
 * Defines URIs on the dranoza scheme whose hosts match DeepLinkType hosts. The driving-credit link
 * adds a query to the account host.
 */
package com.dranoza.dranoza.ui.navigation

const val NAV_DEEP_LINK_DRIVE = "dranoza://drive"
const val NAV_DEEP_LINK_MY_TRIPS = "dranoza://mytrips"
const val NAV_DEEP_LINK_ACCOUNT = "dranoza://account"
const val NAV_DEEP_LINK_NOTIFICATION = "dranoza://notifications"
const val NAV_DEEP_LINK_DRIVING_CREDIT = "dranoza://account?drivingCredit"
const val NAV_DEEP_LINK_REWARDS_HISTORY = "dranoza://rewards_history"
