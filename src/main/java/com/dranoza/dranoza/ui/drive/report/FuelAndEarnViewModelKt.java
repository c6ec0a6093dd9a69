/*
 * Two help-article address constants: one general information page and one on reimbursement of
 * fuel and other expenses.
 */
package com.dranoza.dranoza.ui.drive.report;

public final class FuelAndEarnViewModelKt {
    public static final String FUEL_AND_EARN_INFORMATION_URL = "https://support.example/hc/en-gb/articles/360044448893";
    public static final String FUEL_AND_EARN_REIMBURSE_URL = "https://support.example/hc/en-gb/articles/115008085087-Reimbursements-for-Fuel-and-Other-Expenses";
}
