/*
 * Banner kinds shown after a promotion or discount change, each with a tracking label.
 * NOT_AVAILABLE carries an empty label.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

enum class PromotionDiscountBannerType(val trackingName: String) {
    DISCOUNT_APPLIED("Discount Applied"),
    DISCOUNT_REMOVED("Discount Removed"),
    PROMOTION_APPLIED("Promo Applied"),
    PROMOTION_REMOVED("Promo Removed"),
    PROMOTION_DISCOUNT_APPLIED("Promo And Discount Applied"),
    PROMOTION_DISCOUNT_REMOVED("Promo and Discount Removed"),
    NOT_AVAILABLE(""),
}
