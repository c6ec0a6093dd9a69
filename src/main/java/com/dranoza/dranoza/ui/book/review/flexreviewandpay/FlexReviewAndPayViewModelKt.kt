/*
 * Constants for the flex review-and-pay code: a tracked view name, a charge percentage threshold,
 * an option key and a range factor.
 */
@file:JvmName("FlexReviewAndPayViewModelKt")

package com.dranoza.dranoza.ui.book.review.flexreviewandpay

internal const val FLEX_REVIEW_AND_PAY_TRACKABLE_VIEW_NAME = "Flex Review And Pay"

internal const val LOW_CHARGE_THRESHOLD_PERCENTAGE = 30

const val FLEX_PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"

const val FLEX_RANGE_REDUCTION_FACTOR = 0.9
