/*
 * Serves as composable lambdas that capture a list, a one-argument function and an Int. Invoke
 * passes all three with the Composer and flags to the PromoBannerKt, WalletScreenKt,
 * VehicleLocationDetailsScreenKt or ChallengeCardKt function chosen by `$r8$classId`.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.runtime.Composer

import com.dranoza.dranoza.ui.account.wallet.WalletScreenKt
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsScreenKt
import com.dranoza.dranoza.ui.rewards.ChallengeCardKt

class PromoBannerKtListComposableDispatcher(
    @JvmField val `f$1`: Function1<*, *>,
    @JvmField val `f$2`: Int,
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: List<*>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both casts run before the case is chosen, so a wrong argument type throws whatever the
        // case number.
        val currentComposer = composer as Composer
        val flags = changed as Int
        // Cases 0 to 2 are explicit, and any other number, negative included, reaches
        // ChallengeCardKt.
        return when (`$r8$classId`) {
            0 -> PromoBannerKt.`$r8$lambda$aKeYRuGWD7naOFi8x6GyH0rNCnY`(`f$0`, `f$1`, `f$2`, currentComposer, flags)
            1 -> WalletScreenKt.`$r8$lambda$9JVPgFIK9sK5G_LY0ofdAtgLyEc`(`f$0`, `f$1`, `f$2`, currentComposer, flags)
            2 -> VehicleLocationDetailsScreenKt.`$r8$lambda$Gnrg7zGDq4_IajYufVqjAD62vCs`(`f$0`, `f$1`, `f$2`,
                    currentComposer, flags)
            else -> ChallengeCardKt.`$r8$lambda$MDDdBaz5M1cAwXGmd_7G1EPOjjM`(`f$0`, `f$1`, `f$2`, currentComposer, flags)
        }
    }
}
