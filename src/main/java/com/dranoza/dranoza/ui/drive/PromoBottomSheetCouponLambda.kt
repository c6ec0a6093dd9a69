/*
 * Stores coupon view state, close and primary-action callbacks, a button label and a close-button
 * flag. invoke then forwards them, followed by the scope, composer and change flags it receives,
 * to CouponContent in this fixed positional order.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem

class PromoBottomSheetCouponLambda(private val state: PromoScreenItem.CouponViewState, private val onCloseClick: () -> Unit, private val buttonText: String, private val onPrimaryActionClicked: (String) -> Unit, private val closeButton: Boolean) {
    @Composable
    operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        CouponContent(
            state,
            onCloseClick,
            buttonText,
            onPrimaryActionClicked,
            closeButton,
            scope,
            composer,
            changed,
        )
    }
}
