/*
 * Routes one captured value and one call argument to a screen, redeem-sheet or milestone body; the
 * captured value is a Function1 for ids 0 and 1 but a Placeable otherwise.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable

// Shared holder for three one-argument lambdas; the class id picks the body.
public class RewardsScreenKtCapturedHandler(captured: Any?, classId: Int) : Function1<Any?, Any?> {
  @JvmField
  public val `$r8$classId`: Int = classId

  @JvmField
  public val `f$0`: Any? = captured

  public override fun invoke(p1: Any?): Any? {
    return when (`$r8$classId`) {
      0 -> {
        val function = `f$0` as Function1<*, *>?
        RewardsScreenKt.`$r8$lambda$4bYB2tywx9Y_4iBgg5wESnyegD0`(p1 as String?, function)
      }
      // The captured function is passed first here, the reverse of id 0, where the String argument
      // leads.
      1 -> RedeemRewardBottomSheetKt.`$r8$lambda$OlOvHFEbXginH74Qlgkf5Mte21g`(`f$0` as Function1<*, *>?, p1 as DisposableEffectScope?)
      else -> RewardsMilestoneProgressViewKt.`$r8$lambda$VQ7oeczhwBQZ40IQQONITkP4n8I`(`f$0` as Placeable?, p1 as Placeable.PlacementScope?)
    }
  }
}
