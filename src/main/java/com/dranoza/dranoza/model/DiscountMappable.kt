package com.dranoza.dranoza.model

/**
 * A [Mappable] item that may carry a discount.
 */
interface DiscountMappable : Mappable {
    /** `true` when a discount applies to this item. */
    fun hasDiscount(): Boolean
}
