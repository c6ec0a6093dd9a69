/*
 * Stores the arguments of six composable calls and replays them when Compose invokes it with a
 * Composer and a changed-flags Int. Each constructor fixes $r8$classId, the first taking it as a
 * parameter, and spreads its arguments across the shared f$0 to f$7 slots in its own order; invoke
 * casts the slots back in that order and calls the chosen function. A slot moved on one side only
 * fails as a ClassCastException at recomposition.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.paging.compose.LazyPagingItems
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem
import com.dranoza.dranoza.ui.drive.PromoBottomSheetKt
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapBottomSheetKt
import com.dranoza.dranoza.ui.shared.tooltip.TooltipPopupKt

class RewardsCardKtFiveArgRecomposer : Function2<Any?, Any?, Any?> {
    /**
     * Picks the invoke branch: the last four constructors fix 1, 2, 4 and 5, so 0 and 3 are
     * reached only through the first one.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Untyped slots whose contents depend on the constructor, e.g. f$0 is a Modifier in most
     * layouts but the redeem view state for id 4.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$5`: Boolean
    /**
     * f$6 and f$7 are passed unchanged as the last two arguments before the composer in every
     * branch.
     */
    @JvmField val `f$6`: Int
    @JvmField val `f$7`: Int
    /**
     * Set only by the AnnotatedString constructor and read only by branch 1; other constructors
     * leave it 0.
     */
    private var changedFlags: Int = 0

    /**
     * Layout for ids 0 and 3: Modifier in f$0, the two values in f$1 and f$2, then the two
     * functions in f$3 and f$4.
     */
    constructor(modifier: Modifier, o: Any?, o1: Any?, function1: Function1<*, *>, function12: Function<*>, z: Boolean, i: Int, i2: Int, i3: Int) {
        this.`$r8$classId` = i3
        this.`f$0` = modifier
        this.`f$1` = o
        this.`f$2` = o1
        this.`f$3` = function1
        this.`f$4` = function12
        this.`f$5` = z
        this.`f$6` = i
        this.`f$7` = i2
    }

    /**
     * Id 1 stores the Modifier in f$0 and the text in f$1, reversing the parameter order, and
     * keeps i3 as changed flags instead of an id.
     */
    constructor(annotatedString: AnnotatedString, modifier: Modifier, textStyle: TextStyle, z: Boolean, i: Int, i2: Int, function1: Function1<*, *>, function12: Function1<*, *>, i3: Int) {
        this.`$r8$classId` = 1
        this.changedFlags = i3
        this.`f$1` = annotatedString
        this.`f$0` = modifier
        this.`f$2` = textStyle
        this.`f$5` = z
        this.`f$6` = i
        this.`f$7` = i2
        this.`f$3` = function1
        this.`f$4` = function12
    }

    /**
     * Id 5 puts the second string in f$4 and the Runnable in f$3.
     */
    constructor(modifier: Modifier, function3: Function3<*, *, *, *>, str: String, str2: String, z: Boolean, runnable: Runnable, i: Int, i2: Int) {
        this.`$r8$classId` = 5
        this.`f$0` = modifier
        this.`f$1` = function3
        this.`f$2` = str
        this.`f$4` = str2
        this.`f$5` = z
        this.`f$3` = runnable
        this.`f$6` = i
        this.`f$7` = i2
    }

    /**
     * Id 2 puts the string in f$4, the Function1 in f$3 and the Function0 in f$2.
     */
    constructor(modifier: Modifier, couponViewState: PromoScreenItem.CouponViewState, str: String, function1: Function1<*, *>, function0: Function0<*>, z: Boolean, i: Int, i2: Int) {
        this.`$r8$classId` = 2
        this.`f$0` = modifier
        this.`f$1` = couponViewState
        this.`f$4` = str
        this.`f$3` = function1
        this.`f$2` = function0
        this.`f$5` = z
        this.`f$6` = i
        this.`f$7` = i2
    }

    /**
     * Id 4 puts the second Function1 in f$1, the first in f$3 and the two Function0s in f$2 and
     * f$4.
     */
    constructor(redeemBottomSheetViewState: RedeemBottomSheetViewState, function0: Function0<*>, function02: Function0<*>, function1: Function1<*, *>, function12: Function1<*, *>, z: Boolean, i: Int, i2: Int) {
        this.`$r8$classId` = 4
        this.`f$0` = redeemBottomSheetViewState
        this.`f$2` = function0
        this.`f$4` = function02
        this.`f$3` = function1
        this.`f$1` = function12
        this.`f$5` = z
        this.`f$6` = i
        this.`f$7` = i2
    }

    // Selects which captured lambda body to run.
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Every branch except 1 casts obj to Composer and obj2 to Int; id 5 and any id outside 0
        // to 4 reach the TooltipPopupKt branch.
        return when (this.`$r8$classId`) {
            0 -> RewardsCardKt.`$r8$lambda$dNx9qzwLzFoxKL4bG8InMdwLgi8`(this.`f$0` as Modifier, this.`f$1` as RewardsViewState, this.`f$2` as Function0<*>, this.`f$3` as Function1<*, *>, this.`f$4` as Function0<*>, this.`f$5`, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
            1 -> {
                val annotatedString = this.`f$1` as AnnotatedString
                val modifier = this.`f$0` as Modifier
                val textStyle = this.`f$2` as TextStyle
                val function1 = this.`f$3` as Function1<*, *>
                val function12 = this.`f$4` as Function1<*, *>
                val composer = obj as Composer
                // Case 1 ignores obj2 and passes the captured changed flags with bit 1 set
                // through updateChangedFlags.
                val updateChangedFlags = Updater.updateChangedFlags(this.changedFlags or 1)
                // For example, captured flags 6 become 7 before updateChangedFlags, and
                // ClickableText receives the result.
                ClickableTextKt.ClickableText_4YKlhWE(annotatedString, modifier, textStyle, this.`f$5`, this.`f$6`, this.`f$7`, function1, function12, composer, updateChangedFlags)
                Unit
            }
            2 -> PromoBottomSheetKt.`$r8$lambda$y7TVUFnecmWXWSlNF3IURavL8xU`(this.`f$0` as Modifier, this.`f$1` as PromoScreenItem.CouponViewState, this.`f$4` as String, this.`f$3` as Function1<*, *>, this.`f$2` as Function0<*>, this.`f$5`, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
            3 -> ZapmapBottomSheetKt.`$r8$lambda$Ojzsvql4Pwoa8zkJBNzMAHKb5j4`(this.`f$0` as Modifier, this.`f$1` as AnchoredDraggableState<*>, this.`f$2` as LazyPagingItems<*>, this.`f$3` as Function1<*, *>, this.`f$4` as Function1<*, *>, this.`f$5`, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
            4 -> RedeemRewardBottomSheetKt.`$r8$lambda$Ub1Nk_3q4U83HyWcFYYsataXis4`(this.`f$0` as RedeemBottomSheetViewState, this.`f$2` as Function0<*>, this.`f$4` as Function0<*>, this.`f$3` as Function1<*, *>, this.`f$1` as Function1<*, *>, this.`f$5`, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
            else -> TooltipPopupKt.`$r8$lambda$pwi_ZwQhLI2qh4kpal_pGwM_FC0`(this.`f$0` as Modifier, this.`f$1` as Function3<*, *, *, *>, this.`f$2` as String, this.`f$4` as String, this.`f$5`, this.`f$3` as Runnable, this.`f$6`, this.`f$7`, obj as Composer, obj2 as Int)
        }
    }
}
