/*
 * Puts parameterless bodies from the rewards card, animated button, redeem sheet, tooltip,
 * how-it-works, milestone, progress bar and screen files behind one Function0. The constructor
 * argument fixes which body each instance runs. Instances capture nothing else, so two built with
 * the same id behave identically.
 */
package com.dranoza.dranoza.ui.rewards

class RewardsCardKtStatelessAction : Function0<Any?> {
    /**
     * Fixed at construction; 0 to 28 name distinct bodies and any other value reaches the final
     * branch.
     */
    @JvmField val `$r8$classId`: Int

    /**
     * Any int is accepted; an id outside 0 to 28 is not rejected here but runs the last
     * RewardsScreenKt body.
     */
    constructor(i: Int) {
        this.`$r8$classId` = i
    }

    // Selects which lambda body to run.
    override fun invoke(): Any? {
        // Ids cluster by file: 0 and 10 to 23 go to RewardsCardKt, 1 and 2 to the animated button
        // singletons, 3 to the screen singletons, 4 to 8 to RedeemRewardBottomSheetKt, 9 to
        // RedeemTooltipKt, 24 to 26 to the how-it-works, milestone and progress bar files, and 27
        // onward to RewardsScreenKt.
        return when (this.`$r8$classId`) {
            0 -> RewardsCardKt.`$r8$lambda$qR43UqJwimcx7jq1tMm0rpGYzDo`()
            1 -> `ComposableSingletons$AnimatedButtonKt`.`$r8$lambda$V6IdEb0KqmGB_lywzMTftH9ptf0`()
            2 -> `ComposableSingletons$AnimatedButtonKt`.`$r8$lambda$0XmHltuVt6cP_qScD6GvABXLn0E`()
            3 -> `ComposableSingletons$RewardsScreenKt`.`$r8$lambda$zOQ8oSKmrpYzurh7pAUONEWiEQc`()
            4 -> RedeemRewardBottomSheetKt.`$r8$lambda$xXzLxsNiPWUR4b76CWrE_oJLG7E`()
            5 -> RedeemRewardBottomSheetKt.`$r8$lambda$LSHI_OZarQpcuh4WnLLrommmQF0`()
            6 -> RedeemRewardBottomSheetKt.`$r8$lambda$XYgJ_DuPHs28u9tvr1lXtWu0ZCM`()
            7 -> RedeemRewardBottomSheetKt.`$r8$lambda$iwZFImP_o8HKvL3oOTFQbPi1pIQ`()
            8 -> RedeemRewardBottomSheetKt.`$r8$lambda$wi9FuzHZU6A7DcxxhHAu0EJxgyU`()
            9 -> RedeemTooltipKt.`$r8$lambda$P59RF7g45I34JBH6BEm301f8pYs`()
            10 -> RewardsCardKt.`$r8$lambda$ECn6Q8XizU1jW3QT3jfuYvb2_sM`()
            11 -> RewardsCardKt.`$r8$lambda$K_JEJGj8nNRA7eYJV1uMlKrOUXk`()
            12 -> RewardsCardKt.`$r8$lambda$EFt5U8j7nglmR5WQcifXZQ2Af0g`()
            13 -> RewardsCardKt.`$r8$lambda$9VvxXoOO2gHzKrEJ_URT2EH8QMY`()
            14 -> RewardsCardKt.`$r8$lambda$R2ddJOvZtnIOdyjSCFnjfG_hXIY`()
            15 -> RewardsCardKt.`$r8$lambda$HHnezp_z6g79J3cIu6T4a_h3nZo`()
            16 -> RewardsCardKt.`$r8$lambda$L2tIATFuoeYlnBtZ05mfmyGi9HE`()
            17 -> RewardsCardKt.`$r8$lambda$Gn9I9rLBAuFdRxbhrrW54D64CXs`()
            18 -> RewardsCardKt.`$r8$lambda$7nICxNtT0pUVYrW9FLtKDY9g8Mw`()
            19 -> RewardsCardKt.`$r8$lambda$YBoC4U7ZNueUeW9b_jSp1XTZep0`()
            20 -> RewardsCardKt.`$r8$lambda$IouThFl32OD9lC1n7tpKNPA9wtc`()
            21 -> RewardsCardKt.`$r8$lambda$8n_XxFblLLWOg_g7O_zN7bpPt4g`()
            22 -> RewardsCardKt.`$r8$lambda$BmFm1rMbV59zchWckbLUckvN1lw`()
            23 -> RewardsCardKt.`$r8$lambda$TC9nVU9X_QhameolAXXBQQiXwdg`()
            24 -> RewardsHowItWorkBottomSheetKt.`$r8$lambda$r0pITbHWkStWh9dTT1DSoUx7hnQ`()
            25 -> RewardsMilestoneProgressViewKt.`$r8$lambda$VGzF_BX_VO_BR8tQcrjGRNTNbwM`()
            26 -> RewardsProgressBarKt.`$r8$lambda$xRRkhU90ZAAjRzJsn_fAzDjcRAg`()
            27 -> RewardsScreenKt.`$r8$lambda$8ol4w74w3YqpZhsBhwQxCGq7nng`()
            28 -> RewardsScreenKt.`$r8$lambda$ttXnYHH2RSHYAQWB6g9e3BE3omQ`()
            else -> RewardsScreenKt.`$r8$lambda$KuIxDcLDji_U5aDHw_gMKrPA3Gw`()
        }
    }
}
