/*
 * Adapts a stored Function0 into a no-argument callback: invoke passes f$0 to one of nine static
 * functions in RewardsCardKt, RedeemTooltipKt, RewardsProgressBarKt and RewardsScreenKt, picked by
 * $r8$classId, and returns that function's result.
 */
package com.dranoza.dranoza.ui.rewards

class RewardsCardKtCallbackAction : Function0<Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Function0<*>

    constructor(i: Int, function0: Function0<*>) {
        this.`$r8$classId` = i
        this.`f$0` = function0
    }

    // Selects which captured lambda body to run.
    override fun invoke(): Any? {
        // Ids 0 to 7 have their own branch; any other value, negative ones included, runs the
        // final RewardsScreenKt function.
        return when (this.`$r8$classId`) {
            0 -> RewardsCardKt.`$r8$lambda$KV5rtcOSiOzXlieF5YBokm7e8Jo`(this.`f$0`)
            1 -> RedeemTooltipKt.`$r8$lambda$oUITSGycEH_kweVdb838CgQyGAM`(this.`f$0`)
            2 -> RedeemTooltipKt.`$r8$lambda$pM5g1uv3pXiPPLHHncbwEF8fPL4`(this.`f$0`)
            3 -> RedeemTooltipKt.`$r8$lambda$_DqSmD4yoQCprDGH8MaPvYNyyVY`(this.`f$0`)
            4 -> RewardsCardKt.`$r8$lambda$SazPQpLMYajEIJUplotsOMo_iNQ`(this.`f$0`)
            5 -> RewardsProgressBarKt.`$r8$lambda$3lP2pYz9jYCEdOacB4fJopVBcck`(this.`f$0`)
            6 -> RewardsScreenKt.`$r8$lambda$is6OWSuOJykOYhV5YnT36nzgOfk`(this.`f$0`)
            7 -> RewardsScreenKt.`$r8$lambda$kmsn4_mLm8kC7XyzV1XNVxlsWSo`(this.`f$0`)
            else -> RewardsScreenKt.`$r8$lambda$poeAlt_6iobnmGTC13kV8p3OPAg`(this.`f$0`)
        }
    }
}
