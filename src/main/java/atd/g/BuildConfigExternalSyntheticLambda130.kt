/*
 * Makes a no-argument function from one Application and an integer id. On each invoke the id picks
 * one of thirty static BuildConfig methods, which receives the stored Application, and its result
 * is returned as is.
 */
package atd.g

import android.app.Application

/**
 * The id and the Application are both set only here, so an instance keeps calling the same method
 * with the same Application.
 */
class `BuildConfig$$ExternalSyntheticLambda130`(application: Application, i: Int) : () -> Any? {
    /**
     * Tested by invoke to choose a branch and never reassigned.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Referenced for the instance's lifetime and passed unchanged to the selected method.
     */
    @JvmField
    val `f$0`: Application = application

    override fun invoke(): Any? {
        // Read into a local once so that every branch gets the same reference.
        val application = `f$0`
        // Ids 0 to 28 each have their own branch; any other value, negative ones included, reaches
        // the last branch rather than raising an error.
        return when (`$r8$classId`) {
            0 -> BuildConfig.`$r8$lambda$7OB_y8GnoQnZYtR0TlMZ3_l8NGo`(application)
            1 -> BuildConfig.`$r8$lambda$sESh6AXpKeVPVC4MzT545Xc18l4`(application)
            2 -> BuildConfig.`$r8$lambda$jDS3_sbS8o4UTqvAv8g0c_eT2hg`(application)
            3 -> BuildConfig.`$r8$lambda$EiJPnFAbLQDLcfw365oN3X1LH_0`(application)
            4 -> BuildConfig.`$r8$lambda$te51wwKAhdwSk1L_jB7fd8VrBuc`(application)
            5 -> BuildConfig.`$r8$lambda$uhG282cNFx682MsuY1O9Ng6sHeQ`(application)
            6 -> BuildConfig.`$r8$lambda$PXGCyRVija2pnj2o7uchfw3k8Vc`(application)
            7 -> BuildConfig.`$r8$lambda$R_uGzbSt8I1KS4g0PQfoBVcEmkA`(application)
            8 -> BuildConfig.`$r8$lambda$mFAEGs9k5_gzqsFoqnnHthpfxJs`(application)
            9 -> BuildConfig.`$r8$lambda$IErIvjOZDOb2Ldb_HHtH_yPVG3k`(application)
            10 -> BuildConfig.`$r8$lambda$lB06Tw3Rwi_kTLpMqiv5X0Uv0X4`(application)
            11 -> BuildConfig.`$r8$lambda$SdW2JtzJSb_Ku4k0bZ9_81ntC9U`(application)
            12 -> BuildConfig.`$r8$lambda$uwQXNLMRO7b1_28R6xHOdd2tykQ`(application)
            13 -> BuildConfig.`$r8$lambda$7AmwUL0RCP9VkKtrLWl4ihV7I2A`(application)
            14 -> BuildConfig.`$r8$lambda$bOux3SViOHt6TSf7U_FafCZIcYo`(application)
            15 -> BuildConfig.`$r8$lambda$ANvbEOJmyzly_Ot6DYJTNoWUYV8`(application)
            16 -> BuildConfig.`$r8$lambda$bePe31LH6F_VZU40PnVUrLXw_EM`(application)
            17 -> BuildConfig.`$r8$lambda$3kfJS8h_4kAKOnHHWvQDEJxhTjY`(application)
            18 -> BuildConfig.`$r8$lambda$mnHAU_tU7XQ59Xe3zKfG1oRsDvU`(application)
            19 -> BuildConfig.`$r8$lambda$CGCYOFfzUzr6vNnF5bqqbbqXWQY`(application)
            20 -> BuildConfig.`$r8$lambda$w8j9_f8s69RJ9pAZYNW7mSRaQ0I`(application)
            21 -> BuildConfig.`$r8$lambda$oQRZUr4C9Zslqfu75KZ1TsFEDR8`(application)
            22 -> BuildConfig.`$r8$lambda$AsWdRIbVsCclhHZTBR6xDLOqXtM`(application)
            23 -> BuildConfig.`$r8$lambda$DPIZzenecLD7S3cMemAWQC_l7zg`(application)
            24 -> BuildConfig.`$r8$lambda$rl3pp8tLHQW1rxtxijUalUpH3W8`(application)
            25 -> BuildConfig.`$r8$lambda$DjaxtWuCh174DRUXuhgfhMkhevg`(application)
            26 -> BuildConfig.`$r8$lambda$GqpE7Lv_ohlUHPcjGXe1EAEEG7s`(application)
            27 -> BuildConfig.`$r8$lambda$aWmHVLrzG3pt_naxCZ5q7EB1STQ`(application)
            28 -> BuildConfig.`$r8$lambda$6BskFettGgbitPuwfvUFitGzldo`(application)
            else -> BuildConfig.`$r8$lambda$jWG6g797DQN3j0ugmrNjMsFfY68`(application)
        }
    }
}
