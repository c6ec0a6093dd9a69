/*
 * Two coupon responses, each tied to a fixed string that getCode returns.
 */
package com.dranoza.dranoza.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CouponAcceptanceCode {

	ACCEPT_COUPON("acceptCoupon"),
	REJECT_COUPON("reject");
	private final String code;
	private static final EnumEntries $ENTRIES;

	static {
		// Built once from values(), so getEntries always returns the same list in declaration
		// order.
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}

	private CouponAcceptanceCode(final String code) {
		this.code = code;
	}

	public final String getCode() {
		return this.code;
	}

	public static EnumEntries<CouponAcceptanceCode> getEntries() {
		return $ENTRIES;
	}
}
