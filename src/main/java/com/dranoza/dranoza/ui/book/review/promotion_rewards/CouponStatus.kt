/*
 * Lists coupon states, including in-progress, out-progress and failed-removal cases, plus DEFAULT.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

enum class CouponStatus {
    ACTIVE,
    REMOVED,
    REMOVED_FAIL,
    IN_PROGRESS,
    OUT_PROGRESS,
    DEFAULT
}
