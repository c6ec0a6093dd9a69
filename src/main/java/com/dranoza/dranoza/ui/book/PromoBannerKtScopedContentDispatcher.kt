/*
 * Serves as content lambdas that receive a scope, a value, a Composer and changed flags. They
 * cover a pager in PromoBannerKt, a lazy list in ZapmapBottomSheetKt and animated content in
 * RewardsHistoryScreenKt. The captured slots `f$0` and `f$1` are untyped, and each case casts them
 * to the types its target needs.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

import com.dranoza.dranoza.ui.drive.zapmap.ZapmapBottomSheetKt
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryScreenKt
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewState

class PromoBannerKtScopedContentDispatcher(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Function1<*, *>,
    @JvmField val `$r8$classId`: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // The second argument is stored as f$2 and the third as f$1
    constructor(
        lazyPagingItems: LazyPagingItems<*>,
        function: Function1<*, *>,
        secondFunction: Function1<*, *>
    ) : this(lazyPagingItems, secondFunction, function, 1)

    override fun invoke(scope: Any?, value: Any?, composer: Any?, changed: Any?): Any? {
        return when (`$r8$classId`) {
            // Case 0 reads `f$0` as a List, `f$1` as the PagerState and `value` as an Int.
            0 -> PromoBannerKt.`$r8$lambda$vX07o10VmJ181YWYzeQRdJg1Voo`(`f$0` as List<*>, `f$1` as PagerState, `f$2`,
                    scope as PagerScope, value as Int, composer as Composer, changed as Int)
            // Case 1 passes `f$2` before `f$1`, which undoes the swap made by the secondary
            // constructor. The target therefore receives that constructor's two functions in their
            // declared order.
            1 -> ZapmapBottomSheetKt.`$r8$lambda$_sVo631NymJW2r0khDhYwe8o5uk`(`f$0` as LazyPagingItems<*>, `f$2`,
                    `f$1` as Function1<*, *>, scope as LazyItemScope, value as Int, composer as Composer, changed as Int)
            else -> RewardsHistoryScreenKt.`$r8$lambda$EMHzso_jgUISP6YbSEWHfOdbdg8`(`f$0` as RewardsHistoryViewState,
                    `f$1` as Function0<*>, `f$2`, scope as AnimatedContentScope, value as Boolean, composer as Composer,
                    changed as Int)
        }
    }
}
