/*
 * Banner kinds for applied or removed promotions, discounts or both, each carrying its
 * trackingName text.
 */
package com.dranoza.dranoza.ui.book.review.promotion

enum class PromotionDiscountBannerType(val trackingName: String) {
    DISCOUNT_APPLIED("Discount Applied"),
    DISCOUNT_REMOVED("Discount Removed"),
    PROMOTION_APPLIED("Promo Applied"),
    PROMOTION_REMOVED("Promo Removed"),
    PROMOTION_DISCOUNT_APPLIED("Promo And Discount Applied"),
    PROMOTION_DISCOUNT_REMOVED("Promo and Discount Removed"),
    NOT_AVAILABLE("")
}
