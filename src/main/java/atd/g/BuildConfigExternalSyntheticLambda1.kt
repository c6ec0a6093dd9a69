/*
 * Pairs one Application with an integer id to form a no-argument function. Each invoke passes that
 * same Application to one of thirty static BuildConfig methods, picked by the id, and returns that
 * method's result unchanged.
 */
package atd.g

import android.app.Application

/**
 * Both values are fixed at construction, so an instance always calls the same method with the same
 * Application.
 */
class `BuildConfig$$ExternalSyntheticLambda1`(application: Application, i: Int) : () -> Any? {
    /**
     * Selects the branch in invoke and never changes afterwards.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Kept for the instance's whole lifetime and handed unchanged to the chosen method.
     */
    @JvmField
    val `f$0`: Application = application

    override fun invoke(): Any? {
        // Read once into a local so that every branch receives the same reference.
        val application = `f$0`
        // Ids 0 through 28 each map to their own method; any other value, including negative ids,
        // falls through to the last branch instead of failing.
        return when (`$r8$classId`) {
            0 -> BuildConfig.`$r8$lambda$FHb9Gj5MHs5f3bpQfCPo4H8lnhI`(application)
            1 -> BuildConfig.`$r8$lambda$IsogaU8zbR_PGU0pWngqSFeFVMY`(application)
            2 -> BuildConfig.`$r8$lambda$DDGHdTsYRh_z95HQ53IAkjcurno`(application)
            3 -> BuildConfig.`$r8$lambda$ge5F3A_GhzHtetakArkiA7zT8Xo`(application)
            4 -> BuildConfig.`$r8$lambda$O7er9k1BZdqxFXaH11f5xjGaclo`(application)
            5 -> BuildConfig.`$r8$lambda$JUluXmP7_eFTMNCf4LEFJZDJXUA`(application)
            6 -> BuildConfig.`$r8$lambda$jdQc99fflPqVKunkpGvscTEQssg`(application)
            7 -> BuildConfig.`$r8$lambda$LfYljs2Q2WKmgCjq4GLGFS1Y6Zo`(application)
            8 -> BuildConfig.`$r8$lambda$srf3t_VNcpkPcGYS7UyB16gRnP4`(application)
            9 -> BuildConfig.`$r8$lambda$LBsRDfwsoiYqfuL816RA6nUj5a0`(application)
            10 -> BuildConfig.`$r8$lambda$RSsQyXw0kqVPF6kQ7moPdLX6jVQ`(application)
            11 -> BuildConfig.`$r8$lambda$RJS7twFQbio8FC0ZOtDkIf8C8vk`(application)
            12 -> BuildConfig.`$r8$lambda$kHYQTWTHHGiU7K3xjs__kqugoC0`(application)
            13 -> BuildConfig.`$r8$lambda$hGWP0vhI4RttViQHjdDVEJGVktk`(application)
            14 -> BuildConfig.`$r8$lambda$TYRkITFrieUbHe6HMYBG0msd_Eg`(application)
            15 -> BuildConfig.`$r8$lambda$3pkoDUuhuh9dxmjEZ_I6xAJBY_Y`(application)
            16 -> BuildConfig.`$r8$lambda$_P5H_hkQamhC860fKmTTnq6KqEw`(application)
            17 -> BuildConfig.`$r8$lambda$SJ__cHP5fvXwSAsHBBFwy6QFbJs`(application)
            18 -> BuildConfig.`$r8$lambda$KaODyHB0gXADjGE_xAILNEeMOQU`(application)
            19 -> BuildConfig.`$r8$lambda$e0IleYHccphS7eTD_O9_uLar4i4`(application)
            20 -> BuildConfig.`$r8$lambda$V_2If7JKNtGhYVTniiRRqvsn29k`(application)
            21 -> BuildConfig.`$r8$lambda$aQHf9C9pVPMD2v_d_fXKYnoaLsk`(application)
            22 -> BuildConfig.`$r8$lambda$FhLiX0j_JSpF6JQyB_ahr44xtQY`(application)
            23 -> BuildConfig.`$r8$lambda$iYBnSC53k1zdYEImifo29iyp6nQ`(application)
            24 -> BuildConfig.`$r8$lambda$LqrEO22qxV8PS4JaP8hbEjTeSJo`(application)
            25 -> BuildConfig.`$r8$lambda$l9Kv9GYv0QpiO7ihIonE_7M61lE`(application)
            26 -> BuildConfig.`$r8$lambda$tOjoZsACeUCWKF8QiM6d9hQPFtw`(application)
            27 -> BuildConfig.`$r8$lambda$dRNRRKlw3Lzx31p82buWG9sXCC0`(application)
            28 -> BuildConfig.`$r8$lambda$NNGNjO5QBdKw01h5KAlWspiZ4BA`(application)
            else -> BuildConfig.`$r8$lambda$wIokp38isdWNe5ii3veERLgo4ns`(application)
        }
    }
}
