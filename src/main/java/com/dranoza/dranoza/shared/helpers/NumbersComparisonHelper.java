/*
 * Compares floats with fixed tolerances for costs, longitude/latitude values and zoom levels,
 * rather than with ==, because float arithmetic leaves small rounding errors.
 */
package com.dranoza.dranoza.shared.helpers;

public class NumbersComparisonHelper {
    public static final float FLOAT_EPSILON_FOR_LNG_LAT_LEVEL = 0.0000001f;
    public static final float FLOAT_EPSILON_FOR_VEHICLE_COST = 0.001f;
    public static final float FLOAT_EPSILON_FOR_ZOOM_LEVEL = 0.0001f;

    public static boolean areCostsEqual(float first, float second) {
        return floatEqual(first, second, FLOAT_EPSILON_FOR_VEHICLE_COST);
    }

    public static boolean areLngLatEqual(float first, float second) {
        return floatEqual(first, second, FLOAT_EPSILON_FOR_LNG_LAT_LEVEL);
    }

    private static boolean floatEqual(float first, float second, float epsilonLimit) {
        // The bound is strict, so a difference exactly equal to the epsilon does not count as
        // equal. NaN on either side never counts as equal.
        return (Math.abs(first - second) < epsilonLimit) ? true : false;
    }

    private static boolean floatNotEqual(float first, float second, float epsilonLimit) {
        return (Math.abs(first - second) > epsilonLimit) ? true : false;
    }

    public static boolean hasZoomLevelChanged(float first, float second) {
        // Example: 2.0f and 2.001f differ by about 0.001, which is above 0.0001, so this returns
        // true. Because floatNotEqual is also strict, a difference exactly at the epsilon reports
        // no change.
        return floatNotEqual(first, second, FLOAT_EPSILON_FOR_ZOOM_LEVEL);
    }

    public static boolean isCostWholeNumber(float cost) {
        // Rounding goes to the nearest integer. Example: 3.0004f gives 3, a difference of 0.0004, below
        // 0.001, so it counts as whole.
        return Math.abs(cost - Math.round(cost)) < FLOAT_EPSILON_FOR_VEHICLE_COST;
    }
}
