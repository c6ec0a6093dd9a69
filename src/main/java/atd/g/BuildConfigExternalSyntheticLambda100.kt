/*
 * Turns an Application and an integer id into a no-argument function. Every invoke sends that
 * Application to the static BuildConfig method the id selects, one of thirty, and returns whatever
 * that method returns.
 */
package atd.g

import android.app.Application

/**
 * Neither field can change after construction, so repeated calls on one instance always reach the
 * same method with the same argument.
 */
class `BuildConfig$$ExternalSyntheticLambda100`(application: Application, i: Int) : () -> Any? {
    /**
     * The branch selector used by invoke.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Held for as long as the instance lives and passed on unchanged on each call.
     */
    @JvmField
    val `f$0`: Application = application

    override fun invoke(): Any? {
        // Copied to a local once, so all branches use the same reference.
        val application = `f$0`
        // Numbered branches cover ids 0 to 28; every other id, negative or larger than 28, goes to
        // the final branch without any error.
        return when (`$r8$classId`) {
            0 -> BuildConfig.`$r8$lambda$lzrcYWa80V7GwGK4PYagpYWXneI`(application)
            1 -> BuildConfig.`$r8$lambda$PxPe1_aTtZBsPUiZkFx81NnSH88`(application)
            2 -> BuildConfig.`$r8$lambda$5AdtxBf_fHiErBMBVxEb0GHRpsc`(application)
            3 -> BuildConfig.`$r8$lambda$7Flof0KCFpj3ygWyvNky0Iy9nhA`(application)
            4 -> BuildConfig.`$r8$lambda$5Vl__ISxgbmxVYCnuR05J5WpZrk`(application)
            5 -> BuildConfig.`$r8$lambda$9iA86VdM7wdVFW0NaCGKybOlo_I`(application)
            6 -> BuildConfig.`$r8$lambda$y1UNece7N2xSaFiu1WmnbXXCfXo`(application)
            7 -> BuildConfig.`$r8$lambda$_RpBh4u9puhQKPlQWLAcPJ9qWDs`(application)
            8 -> BuildConfig.`$r8$lambda$vI2hAMrffxeNC33_wQbuFJ9xU1c`(application)
            9 -> BuildConfig.`$r8$lambda$Qwdv8UtXTwfmxpIKSHnNLA6fhXg`(application)
            10 -> BuildConfig.`$r8$lambda$T0mDBwtv3DjJ45NUkV_1LLX1dlo`(application)
            11 -> BuildConfig.`$r8$lambda$y_FU_PHCMPBEVwTByMyNrAjcuuM`(application)
            12 -> BuildConfig.`$r8$lambda$bTaivOAuDVrRcda2xLxIBvyQlq0`(application)
            13 -> BuildConfig.`$r8$lambda$7XqJ0fLSFDfa8HuJSz4lOXIoRi4`(application)
            14 -> BuildConfig.`$r8$lambda$OVjfifcrMkn3d7AGBMLa_c4ONps`(application)
            15 -> BuildConfig.`$r8$lambda$JGzqUJ_vmJNNux4CFtn_ar1JUY4`(application)
            16 -> BuildConfig.`$r8$lambda$Q3N1RzYsE6LSi1Wh1p43Hew3zZw`(application)
            17 -> BuildConfig.`$r8$lambda$GuKNOQEfV77DZa_uAqOhzVNMagM`(application)
            18 -> BuildConfig.`$r8$lambda$YdJt8G439r9oAgfJUKZTSm0fXrg`(application)
            19 -> BuildConfig.`$r8$lambda$jDarU8Y3Mnpttpdhx8FucMk3gRk`(application)
            20 -> BuildConfig.`$r8$lambda$xTKWNDndJC9V99a_l8FlJQ1jTPA`(application)
            21 -> BuildConfig.`$r8$lambda$7R_KaRDHiNkY5tKk_0ReJa7K8u0`(application)
            22 -> BuildConfig.`$r8$lambda$JCfMDPSDr70Uz8Tn2wO0pN_yLqc`(application)
            23 -> BuildConfig.`$r8$lambda$QuGvE6FD4egLVgW8jYjezI8_RK8`(application)
            24 -> BuildConfig.`$r8$lambda$aCx7D27dS_jDecPbeeD62rxQups`(application)
            25 -> BuildConfig.`$r8$lambda$rrgbYjJnahLh79beV1gJzU8PaVU`(application)
            26 -> BuildConfig.`$r8$lambda$XbeK5nao3coZkb7hit_YtAdTBK4`(application)
            27 -> BuildConfig.`$r8$lambda$RbemlhafqXp_dV6YkpwmJv9bcyM`(application)
            28 -> BuildConfig.`$r8$lambda$meW3Wp51HvfRiPgFM7_AW0cwiQ0`(application)
            else -> BuildConfig.`$r8$lambda$UvvJLzIfA9AGA4JApg5MJTQwX_w`(application)
        }
    }
}
