/*
 * One line item of a reservation estimate, built either from raw values (comment, amount, start
 * and end times, currency) or from display strings (comment, formatted amount, time range). Each
 * constructor assigns its fields first and only then validates them. Fields that belong to the
 * other form stay null, or 0 for amount.
 */
package com.dranoza.dranoza.model;

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;
import com.dranoza.dranoza.shared.helpers.Validator;

import java.io.Serializable;
import java.time.LocalDateTime;

public class ReservationEstimateDetail implements Serializable {
    private String comment;
    private float amount;
    private LocalDateTime startDate;
    private LocalDateTime endDate;
    private String currencyISO;
    private String timeRange;
    private String amountFm;

    public ReservationEstimateDetail(String comment, float amount, LocalDateTime startDate, LocalDateTime endDate, String currencyISO)
            throws InvalidInstantiationException {
        this.comment = comment;
        this.amount = amount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.currencyISO = currencyISO;

        // Checks run in this order: comment, amount with zero rejected, both dates, then currency.
        // The dates are checked only for null, not for start coming before end.
        new Validator(this)
                .checkForNullOrEmptyString(comment, "Comment")
                .checkForZero(amount, "Amount")
                .checkForNull(startDate, "Start Date")
                .checkForNull(endDate, "End Date")
                .checkForNullOrEmptyString(currencyISO, "Currency ISO");
    }

    public ReservationEstimateDetail(String comment, String amountFm, String timeRange) throws InvalidInstantiationException {
        this.comment = comment;
        this.amountFm = amountFm;
        this.timeRange = timeRange;

        // The display form requires all three strings to be non-empty. Amount stays 0 and the
        // dates and currency stay null, so getAmount, getStartDate, getEndDate and getCurrencyISO
        // return nothing meaningful for such an item.
        new Validator(this)
                .checkForNullOrEmptyString(comment, "Comment")
                .checkForNullOrEmptyString(amountFm, "Formatted Amount")
                .checkForNullOrEmptyString(timeRange, "Time Range");
    }

    public float getAmount() {
        return amount;
    }

    public String getAmountFm() {
        return amountFm;
    }

    public String getComment() {
        return comment;
    }

    public String getCurrencyISO() {
        return currencyISO;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public String getTimeRange() {
        return timeRange;
    }
}
