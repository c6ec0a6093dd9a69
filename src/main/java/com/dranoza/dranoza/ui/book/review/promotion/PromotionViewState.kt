/*
 * Holds one immutable snapshot of the promotion screen: loading and update flags, sheet and Done
 * button visibility, the coupon list and the coupon shown in the sheet. Each update replaces the
 * whole snapshot through copy.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import java.io.Serializable

data class PromotionViewState(
    val showButtonProgressIndicator: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isBottomSheetPresented: Boolean = false,
    val showEmptyView: Boolean = false,
    val selectedCouponState: CouponViewState? = null,
    val couponsViewState: List<CouponViewState> = emptyList(),
    val isLoadingPromo: Boolean = false,
    val isUpdatingPromo: Boolean = false,
    val showDoneButton: Boolean = false,
    val scrollToAddedCouponPosition: Int = -1,
    val couponViewState: CouponViewState? = null
) : Serializable
