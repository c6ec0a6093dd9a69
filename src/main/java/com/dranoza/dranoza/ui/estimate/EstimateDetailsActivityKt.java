/*
 * Defines one public string constant, INTENT_ESTIMATE_DETAILS, whose value is ESTIMATE_DETAILS,
 * for use by other classes.
 */
package com.dranoza.dranoza.ui.estimate;

public final class EstimateDetailsActivityKt {
    public static final String INTENT_ESTIMATE_DETAILS = "ESTIMATE_DETAILS";
}
