/*
 * Names which bottom sheet is showing, with NONE meaning none is.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

enum class BottomSheetType {
    NONE,
    COUPON,
    REDEEM
}
