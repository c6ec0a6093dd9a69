/*
 * Adapts four composable bodies to one four-argument function type. Each instance stores an id,
 * one captured value and one single-argument function, and invoke casts its arguments and forwards
 * them to the body that the id selects. Every body receives the captured value and the function
 * first, then the scope, the Int or Boolean second argument, the Composer and the Int flags.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

import com.dranoza.dranoza.ui.book.SearchResultsListViewKt
import com.dranoza.dranoza.ui.book.SearchResultsMapViewKt
import com.dranoza.dranoza.ui.book.SearchResultsViewState
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryScreenKt
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewState

// Shared holder for four four-argument composable lambdas; the class id picks the body.
public class RewardsScreenKtItemContent(
  function: Function1<*, *>?,
  classId: Int,
  captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  /**
   * Chooses the branch in invoke: 0, 1 and 2 each select their own body, and any other value, such
   * as 3 or -1, reaches the last branch.
   */
  @JvmField
  public val `$r8$classId`: Int = classId

  /**
   * Its expected type depends on the id: RewardsViewState for 0, a List for 1,
   * SearchResultsViewState for 2 and RewardsHistoryViewState otherwise.
   */
  @JvmField
  public val `f$0`: Any? = captured

  @JvmField
  public val `f$1`: Function1<*, *>? = function

  public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    return when (`$r8$classId`) {
      0 -> {
        val state = `f$0` as RewardsViewState?
        val scope = p1 as AnimatedContentScope?
        val targetValue = p2 as Boolean
        val composer = p3 as Composer?
        val changed = p4 as Int
        RewardsScreenKt.`$r8$lambda$oWDxat0vZMgkg1Ip4WhJtUAET1Q`(state, `f$1`, scope, targetValue, composer, changed)
      }
      1 -> {
        val list = `f$0` as List<*>?
        val scope = p1 as LazyItemScope?
        val index = p2 as Int
        val composer = p3 as Composer?
        val changed = p4 as Int
        SearchResultsListViewKt.`$r8$lambda$eS8ERitXI1IbPiMvY4ChPocUkr0`(list, `f$1`, scope, index, composer, changed)
      }
      2 -> {
        val state = `f$0` as SearchResultsViewState?
        val scope = p1 as PagerScope?
        val page = p2 as Int
        val composer = p3 as Composer?
        val changed = p4 as Int
        SearchResultsMapViewKt.`$r8$lambda$hkpXh2yAofdObpeUN2FEBtH8MaA`(state, `f$1`, scope, page, composer, changed)
      }
      else -> {
        val state = `f$0` as RewardsHistoryViewState?
        val scope = p1 as LazyItemScope?
        val index = p2 as Int
        val composer = p3 as Composer?
        val changed = p4 as Int
        RewardsHistoryScreenKt.`$r8$lambda$ogkUfAMOSustI8p4EF6bKKmUTI4`(state, `f$1`, scope, index, composer, changed)
      }
    }
  }
}
