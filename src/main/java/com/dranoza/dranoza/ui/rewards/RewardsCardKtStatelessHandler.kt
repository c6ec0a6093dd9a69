/*
 * Puts one-argument bodies from the rewards card, carousel, converter, how-it-works and screen
 * files behind a single Function1 whose constructor int picks the body. invoke casts the untyped
 * argument to the type that body expects, so the caller must pass a value that matches the chosen
 * id. A mismatch fails only when the instance is invoked, not when it is built.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.dranoza.dranoza.model.ChallengeCondition

class RewardsCardKtStatelessHandler : Function1<Any?, Any?> {
    /**
     * Selects both the target body and the type obj is cast to; 29 and any out-of-range value use
     * the final String branch.
     */
    @JvmField val `$r8$classId`: Int

    constructor(i: Int) {
        this.`$r8$classId` = i
    }

    // Selects which lambda body to run.
    override fun invoke(obj: Any?): Any? {
        // Expected argument types by id: Boolean for 0 to 2, 5, 16, 23 and 25; Int for 3, 4, 12
        // and 13; ChallengeCondition for 9 to 11; DrawScope for 17; ChallengeViewState for 18, 20
        // and 26; String for the rest. For example, id 3 called with true throws
        // ClassCastException, and a null argument throws for every id because every cast targets a
        // non-null type.
        return when (this.`$r8$classId`) {
            0 -> RewardsCardKt.`$r8$lambda$8BMZt7MKBBuMX_DKNsD_7H3Ms3M`(obj as Boolean)
            1 -> RewardsCardKt.`$r8$lambda$xJgEIJzNTNKYOGz4up_fsuPXMtI`(obj as Boolean)
            2 -> RewardsCardKt.`$r8$lambda$e8xIU0Y1G38CgdfLHkMbwJOEsBk`(obj as Boolean)
            3 -> RewardsCardKt.`$r8$lambda$T4nbVJs0MkR_Opaey2Y4x87q0GI`(obj as Int)
            4 -> RewardsCardKt.`$r8$lambda$_8yC60qgDyCwZaJqnmTZ5f_KZDc`(obj as Int)
            5 -> RewardsCardKt.`$r8$lambda$VHFLxTAfHW6yznaE0GxlPZSab7Y`(obj as Boolean)
            6 -> RewardsCarouselViewKt.`$r8$lambda$990eLZyxL7x6U_mF_7nn2K9jDiM`(obj as String)
            7 -> RewardsCarouselViewKt.`$r8$lambda$1ykw_FGLLqHA9ZFJrrhXbzAhcIM`(obj as String)
            8 -> RewardsCarouselViewKt.`$r8$lambda$m9_jo8yaL0v4ztSi_V3OWmddiNE`(obj as String)
            9 -> RewardsConverter.`$r8$lambda$X7usPOo_DLwAeTWuwHG8JXjp1nQ`(obj as ChallengeCondition)
            10 -> RewardsConverter.`$r8$lambda$UCL9JlyE4LtQgvzVBPArWvyV_aY`(obj as ChallengeCondition)
            11 -> RewardsConverter.`$r8$lambda$m__i9C6cxDYSxvnSo18P4MkMmNQ`(obj as ChallengeCondition)
            12 -> RewardsHowItWorkBottomSheetKt.`$r8$lambda$o7Qk_AacfLW0D4WWjZ4dDwNPw_8`(obj as Int)
            13 -> RewardsHowItWorkBottomSheetKt.`$r8$lambda$KCCqe2WP2bn3g_cH_5sse3VZaa8`(obj as Int)
            14 -> RewardsHowItWorkBottomSheetKt.`$r8$lambda$ybkgqFeXY_jjMcuSy8mpI1p_slU`(obj as String)
            15 -> RewardsScreenKt.`$r8$lambda$9io0JKu9IbJmjYmOSVFjba_BbhM`(obj as String)
            16 -> RewardsScreenKt.`$r8$lambda$wg_GMFxfb9slY1TRiMwYoGJkH4E`(obj as Boolean)
            17 -> RewardsScreenKt.`$r8$lambda$m9qi4pETqBL98AFAS_qPm4hauUQ`(obj as DrawScope)
            18 -> RewardsScreenKt.`$r8$lambda$n22CFS_q8pRav6XFYpsYdcAB_n0`(obj as ChallengeViewState)
            19 -> RewardsScreenKt.`$r8$lambda$udWXnBxFoxB3zVJPh2rqjESZrz4`(obj as String)
            20 -> RewardsScreenKt.`$r8$lambda$RgbXveTZOe5DkpTk2nBHID3X1nI`(obj as ChallengeViewState)
            21 -> RewardsScreenKt.`$r8$lambda$_pAej8Fj_yN_mXMI_KHh7quc01c`(obj as String)
            22 -> RewardsScreenKt.`$r8$lambda$5ot5skxb1kg0QPlFsZiC8CKTgIg`(obj as String)
            23 -> RewardsScreenKt.`$r8$lambda$ankNUU6kXR4rvcxO_e7QwPaKA1Q`(obj as Boolean)
            24 -> RewardsScreenKt.`$r8$lambda$w4XtDr2PKSgautmALw9AFD5SLI0`(obj as String)
            25 -> RewardsScreenKt.`$r8$lambda$AUkkzfZrSMU1gYn9BdZK0NL4rng`(obj as Boolean)
            26 -> RewardsScreenKt.`$r8$lambda$XDtykUvVFVjZ1sT1RjSsB_Q87Ts`(obj as ChallengeViewState)
            27 -> RewardsScreenKt.`$r8$lambda$dofjyIxIrt6a1wMa_RODByVl9Kc`(obj as String)
            28 -> RewardsScreenKt.`$r8$lambda$_gLwqWx0ciGqQfQYabh21iN_M0k`(obj as String)
            else -> RewardsScreenKt.`$r8$lambda$bHz70pm9f1HU9RnKAkvkCfD6P9Y`(obj as String)
        }
    }
}
