/*
 * Help-page addresses that the view model passes to openCustomTabsUrl for the info and reimburse
 * actions.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

const val FUEL_AND_EARN_INFORMATION_URL = "https://help.carshare.example/hc/en-gb/articles/360044448893"
const val FUEL_AND_EARN_REIMBURSE_URL = "https://help.carshare.example/hc/en-gb/articles/115008085087-Reimbursements-for-Fuel-and-Other-Expenses"
