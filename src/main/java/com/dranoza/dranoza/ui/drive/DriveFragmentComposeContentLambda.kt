/*
 * Packs nine composable bodies into one Function2 that is called with (Composer, Int).
 * `$r8$classId` picks the body, and on every call the two captured values are cast to that body's
 * types.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView

import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourDriveFragment
import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorFragment
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.`$r8$lambda$TMjs28qje9Inh7avOSlvdTgq9zA`
import com.dranoza.dranoza.ui.rewards.`$r8$lambda$5nD8R1GySCn8aJG0TDBRnWUcTtU`
import com.dranoza.dranoza.ui.rewards.RewardsViewState
import com.dranoza.dranoza.ui.rewards.history.LoyaltyEventViewState
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryFragment
import com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsFragment
import com.dranoza.dranoza.ui.rewards.history.details.`$r8$lambda$HccsyRwSaavmA32l0kM8737WPn8`
import com.dranoza.dranoza.ui.search.SearchFilterFragment
import com.dranoza.dranoza.ui.search.SearchFilterViewState

/**
 * Captures two values, and their order changes by branch. Ids 0, 1 and 8 take data or a view first
 * and the fragment second, while 2, 5 and 6 take the fragment first. Every branch receives
 * (Composer, Int).
 */
class DriveFragmentComposeContentLambda(i: Int, obj: Any?, obj2: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 7 each have a branch. Id 8 and any other value, negatives included, reach the
     * SearchFilterFragment branch.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * First captured value. For ids 3, 4 and 7 it is a State, a Function0 or a
     * LoyaltyEventViewState rather than a fragment or view.
     */
    @JvmField
    val `f$0`: Any? = obj

    /**
     * Second captured value. For ids 3 and 7 it is a callback (Function1 or Function0), and for id
     * 4 it is a RewardsViewState.
     */
    @JvmField
    val `f$1`: Any? = obj2

    /**
     * Returns whatever the chosen body returns. Nothing is cached, so each call casts both
     * captures again.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (`$r8$classId`) {
            // A null or wrongly typed capture fails here on the first call, not when the lambda is
            // built.
            0 -> DriveFragment.`$r8$lambda$NlSElo69uPCXZhDsfAZVVkARxnI`(`f$0` as LateReturnData, `f$1` as DriveFragment, obj as Composer, obj2 as Int)
            1 -> EnjoyYourDriveFragment.`$r8$lambda$oacTFdxK8v95Ag0336T4yBTR6qU`(`f$0` as ComposeView, `f$1` as EnjoyYourDriveFragment, obj as Composer, obj2 as Int)
            2 -> HelpOptionErrorFragment.`$r8$lambda$4dMCPWL9M6mzffbECugUd1Pkk8c`(`f$0` as HelpOptionErrorFragment, `f$1` as ComposeView, obj as Composer, obj2 as Int)
            3 -> `$r8$lambda$TMjs28qje9Inh7avOSlvdTgq9zA`(`f$0` as State<*>, `f$1` as Function1<*, *>, obj as Composer, obj2 as Int)
            // Unlike its neighbours, id 4 takes the callback first and the view state second.
            4 -> `$r8$lambda$5nD8R1GySCn8aJG0TDBRnWUcTtU`(`f$0` as Function0<*>, `f$1` as RewardsViewState, obj as Composer, obj2 as Int)
            5 -> RewardsHistoryFragment.`$r8$lambda$mAyyPbMR3DQlb8qUZRgzvfjPvKE`(`f$0` as RewardsHistoryFragment, `f$1` as ComposeView, obj as Composer, obj2 as Int)
            6 -> RewardDetailsFragment.`$r8$lambda$8aScWZRfMg4cdmi0ksAgv3kd3R0`(`f$0` as RewardDetailsFragment, `f$1` as ComposeView, obj as Composer, obj2 as Int)
            7 -> `$r8$lambda$HccsyRwSaavmA32l0kM8737WPn8`(`f$0` as LoyaltyEventViewState, `f$1` as Function0<*>, obj as Composer, obj2 as Int)
            else -> SearchFilterFragment.`$r8$lambda$3_UQK3ugFyLhuT0r0XYE4CIrAt8`(`f$0` as SearchFilterViewState, `f$1` as SearchFilterFragment, obj as Composer, obj2 as Int)
        }
    }
}
