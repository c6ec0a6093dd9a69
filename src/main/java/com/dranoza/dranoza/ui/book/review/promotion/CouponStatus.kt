/*
 * Coupon states; IN_PROGRESS and OUT_PROGRESS mark pending activation and deactivation, DEFAULT
 * when unset.
 */
package com.dranoza.dranoza.ui.book.review.promotion

enum class CouponStatus {
    ACTIVE,
    REMOVED,
    REMOVED_FAIL,
    IN_PROGRESS,
    OUT_PROGRESS,
    DEFAULT
}
