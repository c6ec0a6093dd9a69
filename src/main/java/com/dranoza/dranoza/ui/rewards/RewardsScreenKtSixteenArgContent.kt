package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionScreenKt
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewState

// Shared holder for two composable lambdas; the class id picks the body and the meaning of each slot.
public class RewardsScreenKtSixteenArgContent : Function2<Any?, Any?, Any?> {
  /**
   * Two constructors share these slots with different meanings. Id 0 holds RewardsViewState values
   * and id 1 holds PromotionViewState values.
   */
  @JvmField public val `$r8$classId`: Int
  @JvmField public val `f$0`: Any?
  @JvmField public val `f$11`: Any?
  @JvmField public val `f$1`: Function0<*>?
  @JvmField public val `f$12`: Any?
  @JvmField public val `f$14`: Any?
  @JvmField public val `f$2`: Function0<*>?
  @JvmField public val `f$9`: Function<*>?
  @JvmField public val `f$3`: Function1<*, *>?
  @JvmField public val `f$13`: Any?
  @JvmField public val `f$4`: Function0<*>?
  @JvmField public val `f$15`: Any?
  @JvmField public val `f$5`: Function1<*, *>?
  @JvmField public val `f$6`: Function0<*>?
  @JvmField public val `f$10`: Function0<*>?
  @JvmField public val `f$7`: Function1<*, *>?
  @JvmField public val `f$8`: Function1<*, *>?

  public constructor(
    state: PromotionViewState?,
    state1: LazyListState?,
    function: Function0<*>?,
    state2: SnackbarHostState?,
    state3: SnackbarHostState?,
    function1: Function0<*>?,
    function2: Function2<*, *, *>?,
    function3: Function1<*, *>?,
    state4: MutableState<*>?,
    function4: Function0<*>?,
    s: String?,
    function5: Function1<*, *>?,
    function6: Function0<*>?,
    function7: Function0<*>?,
    function8: Function1<*, *>?,
    function9: Function1<*, *>?,
  ) {
    // Parameters are spread across slots out of order. For example, the LazyListState goes to
    // `f$11` and the String to `f$15`, and the else branch reads each one back from the same slot.
    `$r8$classId` = 1
    `f$0` = state
    `f$11` = state1
    `f$1` = function
    `f$12` = state2
    `f$14` = state3
    `f$2` = function1
    // `f$9` is declared as Function<*> so it can hold a Function2 here and a Function1 for id 0.
    `f$9` = function2
    `f$3` = function3
    `f$13` = state4
    `f$4` = function4
    `f$15` = s
    `f$5` = function5
    `f$6` = function6
    `f$10` = function7
    `f$7` = function8
    `f$8` = function9
  }

  public constructor(
    state: RewardsViewState?,
    function: Function0<*>?,
    function1: Function0<*>?,
    function2: Function1<*, *>?,
    function3: Function0<*>?,
    function4: Function1<*, *>?,
    function5: Function0<*>?,
    function6: Function1<*, *>?,
    function7: Function1<*, *>?,
    function8: Function1<*, *>?,
    function9: Function0<*>?,
    function10: Function0<*>?,
    function11: Function0<*>?,
    function12: Function1<*, *>?,
    function13: Function0<*>?,
    function14: Function1<*, *>?,
  ) {
    // This constructor fills `f$0` through `f$15` strictly in parameter order.
    `$r8$classId` = 0
    `f$0` = state
    `f$1` = function
    `f$2` = function1
    `f$3` = function2
    `f$4` = function3
    `f$5` = function4
    `f$6` = function5
    `f$7` = function6
    `f$8` = function7
    `f$9` = function8
    `f$10` = function9
    `f$11` = function10
    `f$12` = function11
    `f$13` = function12
    `f$14` = function13
    `f$15` = function14
  }

  /**
   * p1 is the Composer and p2 the changed flags. `p2 as Int` throws if p2 is null.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (`$r8$classId`) {
      0 -> {
        // Slot 9 and slots 11 to 15 have broader declared types and are cast back here. `f$1` to
        // `f$8` and `f$10` pass uncast.
        val state = `f$0` as RewardsViewState?
        val function1 = `f$9` as Function1<*, *>?
        val function2 = `f$11` as Function0<*>?
        val function3 = `f$12` as Function0<*>?
        val function4 = `f$13` as Function1<*, *>?
        val function5 = `f$14` as Function0<*>?
        val function6 = `f$15` as Function1<*, *>?
        val composer = p1 as Composer?
        val changed = p2 as Int
        RewardsScreenKt.`$r8$lambda$inkcn54YER3Q_KYff7WO5bsqCQ8`(
          state, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, function1, `f$10`,
          function2, function3, function4, function5, function6, composer, changed,
        )
      }
      else -> {
        // state2 and state3 are both SnackbarHostState. Swapping `f$12` and `f$14` would still
        // compile, but it would hand each host to the wrong place.
        val state = `f$0` as PromotionViewState?
        val state1 = `f$11` as LazyListState?
        val state2 = `f$12` as SnackbarHostState?
        val state3 = `f$14` as SnackbarHostState?
        val function1 = `f$9` as Function2<*, *, *>?
        val state4 = `f$13` as MutableState<*>?
        val s = `f$15` as String?
        val composer = p1 as Composer?
        val changed = p2 as Int
        PromotionScreenKt.`$r8$lambda$OGSDBNJFDqgL94uVUMA25Jj4mmk`(
          state, state1, `f$1`, state2, state3, `f$2`, function1, `f$3`, state4, `f$4`, s,
          `f$5`, `f$6`, `f$10`, `f$7`, `f$8`, composer, changed,
        )
      }
    }
  }
}
