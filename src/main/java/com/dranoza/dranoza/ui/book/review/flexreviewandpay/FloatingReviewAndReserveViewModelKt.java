/*
 * Holds constants for the flex review-and-pay screen: its tracked view name, a 0.9 range factor, a
 * 30 percent charge threshold, a delay and a product option key.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

public final class FloatingReviewAndReserveViewModelKt {
    public static final String FLEX_REVIEW_AND_PAY_TRACKABLE_VIEW_NAME = "Flex Review And Pay";
    public static final double FLEX_RANGE_REDUCTION_FACTOR = 0.9d;
    public static final int LOW_CHARGE_THRESHOLD_PERCENTAGE = 30;
    private static final long ACTIVITY_DELAY_TIME = 200;
    public static final String FLEX_PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION";
}
