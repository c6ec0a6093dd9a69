/*
 * Acts as a composable item body invoked with a Composer and a changed-flags Int: invoke casts
 * captured to the type its branch expects and either calls a static item function with captured,
 * index, composer and flags, or, for branches 1 and 2, finds the item interval holding index in a
 * lazy-list or pager provider and runs that interval's item lambda. Any classId outside 0 to 6
 * reaches the milestone-progress branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.runtime.Composer
import com.dranoza.dranoza.ui.book.EstimateDetailViewKt
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityViewKt
import com.dranoza.dranoza.ui.book.review.InformationLineViewState
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewKt
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState

// Shared composable item lambda; classId selects which content is rendered.
class ChallengeCardItemContent(
    private val index: Int,
    private val classId: Int,
    private val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (classId) {
        // A captured value of the wrong type for its branch throws ClassCastException here, as in
        // every branch.
        0 -> ChallengeCardKt.`$r8$lambda$25aNF4668_PnfdQCNcYoyVCbAEA`(captured as ChallengeViewState, index, p1 as Composer, p2 as Int)
        1 -> {
            val provider = captured as LazyListItemProviderImpl
            val composer = p1 as Composer
            val changed = p2 as Int
            // The first argument is false only when the low two bits of changed equal 2: changed =
            // 2 lets the group be skipped through skipToGroupEnd, while changed = 0 or 3 runs it;
            // the low bit is passed on as the second argument.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val interval = provider.intervalContent.intervals[index]
                // Converts the global index to one within its interval: an interval starting at 5
                // turns index 7 into 2. The item lambda gets flags 0 rather than changed.
                val localIndex = index - interval.startIndex
                (interval.value.item as Function4<Any?, Int, Composer, Int, Unit>)
                    .invoke(provider.itemScope, localIndex, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // Same steps as branch 1, but the item lambda receives the pager's scope instead of
            // the list item scope.
            val provider = captured as PagerLazyLayoutItemProvider
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val interval = provider.intervalContent.intervals[index]
                val localIndex = index - interval.startIndex
                (interval.value.item as Function4<Any?, Int, Composer, Int, Unit>)
                    .invoke(provider.pagerScopeImpl, localIndex, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> EstimateDetailViewKt.`$r8$lambda$qSHjFVraEqhRccZ5tf4x2YPN8R8`(captured as InformationLineViewState, index, p1 as Composer, p2 as Int)
        4 -> VehicleAvailabilityViewKt.`$r8$lambda$eirjUGOhv5n1gsqKDCmhYR9fys4`(captured as List<Any?>, index, p1 as Composer, p2 as Int)
        5 -> VehicleAvailabilityViewKt.`$r8$lambda$Os6syhCHNkSaj0H6zRZDTmQTQZ8`(captured as VehicleAvailabilityItem, index, p1 as Composer, p2 as Int)
        6 -> GracePeriodViewKt.`$r8$lambda$yi7XMs73Wq8RrwnjtWdgwf2Rm_4`(captured as GracePeriodViewState, index, p1 as Composer, p2 as Int)
        else -> RewardsMilestoneProgressViewKt.`$r8$lambda$Oge4FzttXw5_EB2_LfhwNqFjZ_8`(captured as MilestoneProgressViewState, index, p1 as Composer, p2 as Int)
    }
}
