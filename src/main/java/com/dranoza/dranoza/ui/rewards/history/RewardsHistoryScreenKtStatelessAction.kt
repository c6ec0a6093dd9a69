/*
 * Lets one Function0 class stand in for many argument-less callbacks: an instance stores only an
 * integer kind, and invoke maps it through a when to a fixed top-level function from the rewards
 * history, challenge bottom sheet or reward details code, returning that function's result as
 * Any?. Changing which function a number maps to changes every instance built with that number.
 */
package com.dranoza.dranoza.ui.rewards.history

import com.dranoza.dranoza.ui.rewards.challenge.challangeBottomSheetLambda1
import com.dranoza.dranoza.ui.rewards.challenge.challangeBottomSheetLambda2
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda22
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda23
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda24
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda25
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda26
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda27
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda28
import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambda29

// One class backs many argument-less lambdas; kind selects the one invoke runs.
class RewardsHistoryScreenKtStatelessAction(kind: Int) : Function0<Any?> {
    /**
     * Instances carry nothing but kind, so two instances with the same kind behave identically.
     */
    val kind: Int = kind

    override fun invoke(): Any? {
        // 0 and 3–21 run rewards history lambdas, 1–2 challenge bottom sheet lambdas, and 22–28
        // reward details lambdas. Any other value, including a negative one, runs
        // rewardDetailsLambda29.
        return when (kind) {
            // This zero-argument rewardsHistoryLambda0 is a different overload from the
            // eight-argument one that RewardsHistoryScreenKtScreenContent calls for its kind 0.
            0 -> rewardsHistoryLambda0()
            1 -> challangeBottomSheetLambda1()
            2 -> challangeBottomSheetLambda2()
            // Likewise, this rewardsHistoryLambda3 takes no arguments, unlike the three-argument
            // one that RewardsHistoryScreenKtValueContent calls.
            3 -> rewardsHistoryLambda3()
            4 -> rewardsHistoryLambda4()
            // The same holds for rewardsHistoryLambda4, which RewardsHistoryScreenKtValueContent
            // calls with a LoyaltyEventViewState, a Composer and an Int.
            5 -> rewardsHistoryLambda5()
            6 -> rewardsHistoryLambda6()
            7 -> rewardsHistoryLambda7()
            8 -> rewardsHistoryLambda8()
            9 -> rewardsHistoryLambda9()
            10 -> rewardsHistoryLambda10()
            11 -> rewardsHistoryLambda11()
            12 -> rewardsHistoryLambda12()
            13 -> rewardsHistoryLambda13()
            14 -> rewardsHistoryLambda14()
            15 -> rewardsHistoryLambda15()
            16 -> rewardsHistoryLambda16()
            17 -> rewardsHistoryLambda17()
            18 -> rewardsHistoryLambda18()
            19 -> rewardsHistoryLambda19()
            20 -> rewardsHistoryLambda20()
            21 -> rewardsHistoryLambda21()
            22 -> rewardDetailsLambda22()
            23 -> rewardDetailsLambda23()
            24 -> rewardDetailsLambda24()
            25 -> rewardDetailsLambda25()
            26 -> rewardDetailsLambda26()
            27 -> rewardDetailsLambda27()
            28 -> rewardDetailsLambda28()
            else -> rewardDetailsLambda29()
        }
    }
}
