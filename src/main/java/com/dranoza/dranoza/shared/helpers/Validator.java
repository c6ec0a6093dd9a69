/*
 * Fluent checker for the fields of one subject object. Each check returns this, so calls chain.
 * The first failing check throws InvalidInstantiationException, whose message names the subject's
 * class and describes the subject, and the checks after it in the chain never run.
 */
package com.dranoza.dranoza.shared.helpers;

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

import java.util.Collection;

public class Validator {

    /**
     * Used only to build exception messages; the subject itself is never checked.
     */
    private final Object subject;

    public Validator(Object subject) {

        this.subject = subject;
    }

    public Validator checkForAllowedRange(final double value, double min, double max, final String variableName) throws
            InvalidInstantiationException {

        // Both bounds are inclusive: value 5 with range 0 to 5 passes, while 5.1 fails. NaN fails
        // neither comparison, so it passes.
        if ((value < min) || (value > max)) {
            throw new InvalidInstantiationException(subject, variableName + " is outside permissible range of " + min + " to " + max);
        }

        return this;
    }

    public Validator checkForDecimalIntegerAsString(final String value, String variableName) throws
            InvalidInstantiationException {
        try {
            // Accepts an optional sign and only digits that fit an int, so "2147483648" fails. A
            // null value also ends up in the catch, since parseInt reports null as
            // NumberFormatException.
            Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            throw new InvalidInstantiationException(subject, variableName + " was not a valid decimal integer");
        }

        return this;
    }

    public Validator checkForDisallowedValues(final String value, final String[] disallowedValues, final String variableName) throws
            InvalidInstantiationException {

        // A null value passes. Matching ignores case, so "ADMIN" is rejected when "admin" is
        // listed.
        if (value != null) {

            for (String disallowed : disallowedValues) {

                if (value.equalsIgnoreCase(disallowed)) {
                    throw new InvalidInstantiationException(subject, variableName + " was a disallowed value of " + value);
                }
            }
        }

        return this;
    }

    public Validator checkForEmptyString(final String value, final String variableName) throws InvalidInstantiationException {

        // Expects a non-null value; null throws NullPointerException instead, so use
        // checkForNullOrEmptyString when null is possible.
        if (value.isEmpty()) { throw new InvalidInstantiationException(subject, variableName + " was empty."); }

        return this;
    }

    public Validator checkForInvalidHexString(final String hexStr, final String variableName) throws InvalidInstantiationException {
        // The pattern allows hex digits and spaces in any amount, so "0A 1f" and the empty string
        // both pass.
        if (!hexStr.matches("[ \\p{XDigit}]*")) {
            throw new InvalidInstantiationException(subject, variableName + " was not a valid Hex String");
        }
        return this;
    }

    public Validator checkForNull(final Object value, final String variableName) throws InvalidInstantiationException {
        if (value == null) { throw new InvalidInstantiationException(subject, variableName + " wasn't set."); }

        return this;
    }

    public Validator checkForNullOrEmptyCollection(Collection collection, final String variableName) throws InvalidInstantiationException {

        // Null is rejected first, which keeps isEmpty from throwing NullPointerException.
        checkForNull(collection, variableName);

        if (collection.isEmpty()) { throw new InvalidInstantiationException(subject, variableName + " was empty."); }

        return this;
    }

    public Validator checkForNullOrEmptyString(final String value, final String variableName) throws InvalidInstantiationException {

        checkForNull(value, variableName);

        checkForEmptyString(value, variableName);

        return this;
    }

    public Validator checkForStringNotExceedingLength(final String value, final int length, final String variableName) throws
            InvalidInstantiationException {

        // The limit is inclusive and counted in UTF-16 chars: a 10-char value passes when length
        // is 10.
        if (value.length() > length) {
            throw new InvalidInstantiationException(subject, variableName + " exceeded maximum length of " + length);
        }

        return this;
    }

    public Validator checkForZero(final long value, final String variableName) throws InvalidInstantiationException {
        if (value == 0) { throw new InvalidInstantiationException(subject, variableName + " wasn't set."); }

        return this;
    }

    public Validator checkForZero(final int value, final String variableName) throws InvalidInstantiationException {
        if (value == 0) { throw new InvalidInstantiationException(subject, variableName + " wasn't set."); }

        return this;
    }

    public Validator checkForZero(final float value, final String variableName) throws InvalidInstantiationException {
        // -0.0f also equals 0, so it is rejected too; NaN is not equal to 0 and passes.
        if (value == 0) { throw new InvalidInstantiationException(subject, variableName + " wasn't set."); }

        return this;
    }
}
