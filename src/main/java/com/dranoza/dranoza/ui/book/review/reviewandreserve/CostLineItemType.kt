package com.dranoza.dranoza.ui.book.review.reviewandreserve

/**
 * Kind of an estimate line, set by Charge.getLineItemType(); tapping a line's info icon opens
 * the sheet that explains that kind. UNKNOWN covers every other line.
 */
enum class CostLineItemType {
    COUPON,
    TOTAL_PRICE,
    YOUNG_DRIVER_FEE,
    UNKNOWN
}
