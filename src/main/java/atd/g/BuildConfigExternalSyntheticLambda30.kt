/*
 * Combines one Application and an integer id into a no-argument function. Each call to invoke
 * forwards the Application to the static BuildConfig method chosen by the id, one of thirty, and
 * returns its result unchanged.
 */
package atd.g

import android.app.Application

/**
 * Both fields are fixed when the object is built, so a single instance always invokes the same
 * method with the same Application.
 */
class `BuildConfig$$ExternalSyntheticLambda30`(application: Application, i: Int) : () -> Any? {
    /**
     * Chooses the branch in invoke and stays constant.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Kept for the instance's lifetime and given unchanged to whichever method the id selects.
     */
    @JvmField
    val `f$0`: Application = application

    override fun invoke(): Any? {
        // Read once into a local so all branches pass the same reference.
        val application = `f$0`
        // Each of ids 0 to 28 has its own method; any other id, including negatives, drops to the
        // final branch instead of failing.
        return when (`$r8$classId`) {
            0 -> BuildConfig.`$r8$lambda$aACufNLKrSixStLe0rzWVXH8b6g`(application)
            1 -> BuildConfig.`$r8$lambda$yPTm5AYaEM6LNiIeDYZU_x9cgMI`(application)
            2 -> BuildConfig.`$r8$lambda$cthXxfVbu_oHgucD8ma47ti5kWU`(application)
            3 -> BuildConfig.`$r8$lambda$H_Cu05QIEBHB63eC62A1ctKOnXo`(application)
            4 -> BuildConfig.`$r8$lambda$Sbt8sbFGrw1cUrmAwxmvOoDWCKg`(application)
            5 -> BuildConfig.`$r8$lambda$bm3G4OaAcOnn3brTHujDu693wmg`(application)
            6 -> BuildConfig.`$r8$lambda$ItCJpQ3fe7CQkSL_g4x5C8OGn8M`(application)
            7 -> BuildConfig.`$r8$lambda$uXGosNMujN3jfZucfOTiCHVVgqQ`(application)
            8 -> BuildConfig.`$r8$lambda$EKCn1HfPEq_ArI3LiOng0zbTswM`(application)
            9 -> BuildConfig.`$r8$lambda$2QsAyRnQhghaNVNmRs3Hkuyiohk`(application)
            10 -> BuildConfig.`$r8$lambda$qmGs4r_Z8steNzZGbApJwtm8_Iw`(application)
            11 -> BuildConfig.`$r8$lambda$CeXLoSd_V6XV15ZNgG6rhCkhfXk`(application)
            12 -> BuildConfig.`$r8$lambda$oHQ_Kh3sbTmYpmzKi444da6U6eA`(application)
            13 -> BuildConfig.`$r8$lambda$PBOD0CshOBx6kDRGdgztq3wSANk`(application)
            14 -> BuildConfig.`$r8$lambda$Y7NNHMEUQS0TDtCvix_Y_14OFJs`(application)
            15 -> BuildConfig.`$r8$lambda$IUBfounzamlDhtCKH47wS6zMHsA`(application)
            16 -> BuildConfig.`$r8$lambda$CK__Bp90hyPK0MeJXRlW3GyDVyQ`(application)
            17 -> BuildConfig.`$r8$lambda$WYmyWcZPYNTDYV4heLWmjXrs1Dk`(application)
            18 -> BuildConfig.`$r8$lambda$zTjPFcT4vsdDEf2nTWH9OHG8H3g`(application)
            19 -> BuildConfig.`$r8$lambda$nYslVv1SMRVLoMygcffSaR8Qc10`(application)
            20 -> BuildConfig.`$r8$lambda$lAhCQXEDuHpzR9tCHhoFZX51u_8`(application)
            21 -> BuildConfig.`$r8$lambda$uSCoNmcfeml6dwj9PMW_XJKwNgs`(application)
            22 -> BuildConfig.`$r8$lambda$rE7qBbFfQ2v797mqeQ1lmruumHU`(application)
            23 -> BuildConfig.`$r8$lambda$jOWMwGS7DPaNKzjDyiPVJ3l1d4c`(application)
            24 -> BuildConfig.`$r8$lambda$ty55FmxjbquZ5gzJ_ykGSBxZXdc`(application)
            25 -> BuildConfig.`$r8$lambda$nHVWgGj2PBsIsjL6HYMi3WU6N5c`(application)
            26 -> BuildConfig.`$r8$lambda$CiJU8bCv8HqwJRbz0VO0o8RGYYc`(application)
            27 -> BuildConfig.`$r8$lambda$vhORHawEawBWqQGrJfeuVMyk_KE`(application)
            28 -> BuildConfig.`$r8$lambda$S1_hXzVsGOujG3equQQ999_JFA8`(application)
            else -> BuildConfig.`$r8$lambda$UXjx6UektTKor7xVMLnVILWemhg`(application)
        }
    }
}
