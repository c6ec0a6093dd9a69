package com.dranoza.sharedui.components;

/**
 * Model describing where a cost line item's modifier comes from.
 *
 * @property isFromTotalPriceModifier True when the cost modifier comes from a total price modifier.
 *
 * @property isFromCoupon True when there is a coupon associated with this cost.
 */
public final class CostLineItemModifierValue {
    private final boolean isFromTotalPriceModifier;
    private final boolean isFromCoupon;

    public CostLineItemModifierValue(boolean isFromTotalPriceModifier, boolean isFromCoupon) {
        this.isFromTotalPriceModifier = isFromTotalPriceModifier;
        this.isFromCoupon = isFromCoupon;
    }

    public final boolean isFromTotalPriceModifier() {
        return this.isFromTotalPriceModifier;
    }

    public final boolean isFromCoupon() {
        return this.isFromCoupon;
    }

    /**
     * Equal only when both flags match. Any object that is not a CostLineItemModifierValue,
     * including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CostLineItemModifierValue)) {
            return false;
        }
        CostLineItemModifierValue other = (CostLineItemModifierValue) o;
        if (this.isFromTotalPriceModifier != other.isFromTotalPriceModifier) {
            return false;
        }
        if (this.isFromCoupon != other.isFromCoupon) {
            return false;
        }
        return true;
    }

    /**
     * Mixes both flags in order, so swapped flags hash differently. (true,false) gives
     * 1231*31+1237 = 39398, while (false,true) gives 1237*31+1231 = 39578.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isFromTotalPriceModifier);
        result = 31 * result + Boolean.hashCode(isFromCoupon);
        return result;
    }

    @Override
    public String toString() {
        return "CostLineItemModifierValue(isFromTotalPriceModifier=" + isFromTotalPriceModifier + ", isFromCoupon=" + isFromCoupon + ")";
    }
}
