/*
 * Holds a reservation's cost estimate and its line items in one of two forms: a numeric cost with
 * a currency code, or a pre-formatted cost string. Each constructor null-checks the detail list,
 * wraps it read-only, then runs the validator for its own form. A failed check throws
 * InvalidInstantiationException out of the constructor.
 */
package com.dranoza.dranoza.model;

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;
import com.dranoza.dranoza.shared.helpers.Validator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ReservationEstimate implements Serializable {
    private float estimatedCost;
    private String currencyISO;
    /**
     * Read-only view over the caller's list. Later changes to that list still show through here,
     * but callers of getEstimateDetails cannot modify it.
     */
    private final List<ReservationEstimateDetail> estimateDetails;
    private String estimatedCostFm;

    public ReservationEstimate(float estimatedCost, String currencyISO, List<ReservationEstimateDetail> estimateDetails) throws InvalidInstantiationException {
        // Checked before wrapping because Collections.unmodifiableList throws NullPointerException
        // on a null list.
        new Validator(this)
                .checkForNull(estimateDetails, "Estimate Details");

        this.estimatedCost = estimatedCost;
        this.estimateDetails = Collections.unmodifiableList(estimateDetails);
        this.currencyISO = currencyISO;

        validateEstimate();
    }

    public ReservationEstimate(String estimatedCostFmString, List<ReservationEstimateDetail> estimateDetails) throws InvalidInstantiationException {
        new Validator(this)
                .checkForNull(estimateDetails, "Estimate Details");

        estimatedCostFm = estimatedCostFmString;
        this.estimateDetails = Collections.unmodifiableList(estimateDetails);

        validateZapiEstimate();
    }

    public float getEstimatedCost() {
        return estimatedCost;
    }

    public String getCurrencyISO() {
        return currencyISO;
    }

    public String getEstimatedCostFm() {
        return estimatedCostFm;
    }

    public List<ReservationEstimateDetail> getEstimateDetails() {
        return estimateDetails;
    }

    public void validateEstimate() throws InvalidInstantiationException {
        // Rejects a zero cost and a null or empty currency. Only the numeric form sets these
        // fields: an instance from the formatted constructor leaves them at 0 and null, so
        // validating it this way is expected to fail.
        new Validator(this)
                .checkForZero(estimatedCost, "Estimated Cost")
                .checkForNullOrEmptyString(currencyISO, "Currency ISO");
    }

    public void validateZapiEstimate() throws InvalidInstantiationException {
        // Checks the formatted form: a non-empty cost string and a present detail list. The detail
        // list was already null-checked and wrapped by the constructor before this runs.
        new Validator(this)
                .checkForNullOrEmptyString(estimatedCostFm, "Estimated Cost")
                .checkForNull(estimateDetails, "Estimate Details list");
    }
}
