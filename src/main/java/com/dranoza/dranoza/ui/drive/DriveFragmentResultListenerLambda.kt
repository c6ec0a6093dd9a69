/*
 * Adapts DriveFragment to a two-argument function. invoke picks one static DriveFragment body by
 * the id fixed at construction, then passes the captured fragment ahead of the two call arguments,
 * cast to the types that body expects.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle

import androidx.compose.runtime.Composer

/**
 * Same dispatch as the other two-argument lambdas, but the capture is always a DriveFragment. Ids
 * 0 to 7 take (String, Bundle), and any other id takes (Composer, Int).
 */
class DriveFragmentResultListenerLambda(driveFragment: DriveFragment, i: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the object's life, so changing the id a caller passes redirects all of its calls
     * to a different body.
     */
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: DriveFragment = driveFragment

    /**
     * The casts run before any body is entered, so wrong argument types or a null, all cast to
     * non-null types here, throw without touching the fragment.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> DriveFragment.`$r8$lambda$HIwHZwkb4pnT_MOFl7c03hSZHg4`(`f$0`, obj as String, obj2 as Bundle)
            1 -> DriveFragment.`$r8$lambda$Ll7lwUVoXn4kwM8eVH1UBmMCNEo`(`f$0`, obj as String, obj2 as Bundle)
            2 -> DriveFragment.`$r8$lambda$eG4yg5KkNl_1UA_VUlBmZLrmoXA`(`f$0`, obj as String, obj2 as Bundle)
            3 -> DriveFragment.`$r8$lambda$17Fljx9KwBHHPEaHZHPLzNLvJVo`(`f$0`, obj as String, obj2 as Bundle)
            4 -> DriveFragment.`$r8$lambda$TYHKpWvj5pYc2o8FBZwP0qsaduU`(`f$0`, obj as String, obj2 as Bundle)
            5 -> DriveFragment.`$r8$lambda$_ZSkNaDXP_bi7arfCbxMVUhm_WI`(`f$0`, obj as String, obj2 as Bundle)
            6 -> DriveFragment.`$r8$lambda$I_aDHwBWKkdoko769sJ1vjrLf1g`(`f$0`, obj as String, obj2 as Bundle)
            7 -> DriveFragment.`$r8$lambda$fqKDvZK7hFC_BeHZ_SZ11tM5B1I`(`f$0`, obj as String, obj2 as Bundle)
            else -> DriveFragment.`$r8$lambda$qyxA_YHJbRRFTTBGPE3Cd3KylPc`(`f$0`, obj as Composer, obj2 as Int)
        }
    }
}
