/*
 * Bundles the captured arguments of five composables so one Function2 can re-run any of them with
 * a fresh Composer and int. The primary constructor stores two untyped values, a function, a flag
 * and two ints. invoke casts the untyped slots to the types the selected composable needs and
 * passes the Composer and int last.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.ui.book.recomposeVehicleLocationHeader
import com.dranoza.dranoza.ui.drive.zapmap.recomposeZapmapBottomSheetContent
import com.dranoza.dranoza.ui.rewards.challenge.recomposeCompletedChallengeScreen

// Recomposition callback for composables with captured arguments; lambdaId selects the composable.
class RewardsCardKtThreeArgRecomposer(
    val first: Any?,
    val second: Any?,
    val function: Function<*>,
    val flag: Boolean,
    val changed: Int,
    val defaults: Int,
    val lambdaId: Int
) : Function2<Composer, Int, Any?> {

    /**
     * Always selects id 4, storing state in first and function1 in second, so invoke hands
     * recomposeCompletedChallengeScreen flag, state, function and function1 in the same order they
     * arrived here.
     */
    constructor(
        flag: Boolean,
        state: State<*>,
        function: Function0<*>,
        function1: Function0<*>,
        changed: Int,
        defaults: Int
    ) : this(state, function1, function, flag, changed, defaults, 4)

    override fun invoke(composer: Composer, intValue: Int): Any? {
        // Slot types depend on the id: first is a Modifier for 0, 1 and 3 but a ChargerLocation
        // for 2, so mismatched constructor arguments fail with ClassCastException only when
        // invoked.
        return when (lambdaId) {
            0 -> recomposeRewardsCard(
                first as Modifier, second as RewardsViewState, function as Function0<*>,
                flag, changed, defaults, composer, intValue
            )
            1 -> recomposeVehicleLocationHeader(
                first as Modifier, second as Location, function as Function1<*, *>,
                flag, changed, defaults, composer, intValue
            )
            2 -> recomposeZapmapBottomSheetContent(
                first as ChargerLocation, second as Function1<*, *>, function as Function0<*>,
                flag, changed, defaults, composer, intValue
            )
            3 -> recomposeRewardsMilestoneProgressView(
                first as Modifier, second as MilestoneProgressViewState, function as Function0<*>,
                flag, changed, defaults, composer, intValue
            )
            else -> recomposeCompletedChallengeScreen(
                flag, first as State<*>, function as Function0<*>,
                second as Function0<*>, changed, defaults, composer, intValue
            )
        }
    }
}
