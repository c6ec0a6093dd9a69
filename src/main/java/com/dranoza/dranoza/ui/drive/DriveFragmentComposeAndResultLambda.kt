/*
 * Wraps one two-argument call behind an integer selector: the constructor stores a captured object
 * and the selector, and invoke casts that object and both arguments to the types the chosen target
 * needs, then returns that target's result. Most branches take a Composer with an Int or a String
 * with a Bundle; one branch folds a coroutine context element into a running count, and the
 * fallback takes an untyped value with a Boolean. A selector paired with the wrong argument types
 * fails only at call time with a ClassCastException. The file-level suppression lets the code
 * reach SafeCollector and its collectContext, which are internal to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.dranoza.ui.drive

import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

import com.dranoza.dranoza.ui.drive.checkin.CheckInFragment
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.ExtendTripViewState
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripFragment
import com.dranoza.dranoza.ui.drive.end_trip.EndTripInfoFragment
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.`$r8$lambda$Gm_GOJV62KeMaP9D213G_FkcqXQ`
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewState
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorFragment
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingFragment
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarFragment
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelReportFragment
import com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubFragment
import com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubFragment
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsFragment
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import com.dranoza.dranoza.ui.rewards.ChallengeCompletedViewState
import com.dranoza.dranoza.ui.rewards.challenge.CompletedChallengeFragment
import com.dranoza.dranoza.ui.rewards.challenge.`$r8$lambda$sHXTarqzF3Km42AiBayenFIVMW8`
import com.dranoza.dranoza.ui.rewards.intro.RewardsIntroFragment
import com.dranoza.dranoza.ui.shared.AlertDialogFragment
import com.dranoza.dranoza.ui.shared.ModalBottomSheetFragment
import com.dranoza.dranoza.ui.shared.`$r8$lambda$SvTMfQdZTo244aJDYIwmOBDetsc`
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.datetime.internal.format.SignedFormatStructure

class DriveFragmentComposeAndResultLambda(obj: Any?, i: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; values 0 to 22 pick a listed target, and any other value
     * reaches the SignedFormatStructure fallback, whose second argument must be a Boolean.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * The captured object, cast in each branch to that branch's receiver or state type; a wrong
     * pairing with the selector throws at invoke.
     */
    @JvmField
    val `f$0`: Any? = obj

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> DriveFragment.`$r8$lambda$opqX70E_4UNZH_X1Cs1NN8alX_8`(`f$0` as GracePeriodViewState, obj as Composer, obj2 as Int)
            1 -> LocateVehicleDialogFragment.`$r8$lambda$NDIesy2B_Batec_phm1NslOTBL8`(`f$0` as LocateVehicleDialogFragment, obj as Composer, obj2 as Int)
            // String and Bundle branches pass the captured fragment first, then the key string and
            // the bundle as received.
            2 -> CheckInFragment.`$r8$lambda$Tdx5_MpGrep3kz9_Y7fQBvi5qbs`(`f$0` as CheckInFragment, obj as String, obj2 as Bundle)
            3 -> ExtendTripDialogFragment.`$r8$lambda$uZf6GnGimnTYKgYlJhVqIOuQTXM`(`f$0` as ExtendTripViewState, obj as Composer, obj2 as Int)
            4 -> CheckListEndTripFragment.`$r8$lambda$0iQ1wLuScJSl2pD3_ImZYK0P4pk`(`f$0` as CheckListEndTripFragment, obj as String, obj2 as Bundle)
            5 -> EndTripInfoFragment.`$r8$lambda$yeuSj6z6_XjUH_xgVGbAMm2rxLQ`(`f$0` as EndTripInfoFragment, obj as String, obj2 as Bundle)
            6 -> `$r8$lambda$Gm_GOJV62KeMaP9D213G_FkcqXQ`(`f$0` as ChangeCarOrCancelTripViewState, obj as Composer, obj2 as Int)
            7 -> HelpOptionErrorFragment.`$r8$lambda$91J3LUldaMvShrNf8OB6YdeZZT0`(`f$0` as HelpOptionErrorFragment, obj as String, obj2 as Bundle)
            8 -> ThankYouWaitingFragment.`$r8$lambda$V5RBUYWbQfDw2R0RS4jeAyc9_Ow`(`f$0` as ThankYouWaitingFragment, obj as Composer, obj2 as Int)
            9 -> ReportDamagedCarFragment.`$r8$lambda$_VIObUU5yGe3ZxHAG4iNVWs_XAM`(`f$0` as ReportDamagedCarFragment, obj as String, obj2 as Bundle)
            10 -> LowFuelReportFragment.`$r8$lambda$tDumEOud5FLkmFeqGt36aKs1Hp8`(`f$0` as LowFuelReportFragment, obj as String, obj2 as Bundle)
            11 -> CleanCarHubFragment.`$r8$lambda$N52mqMWsTwToegVkjB3GlThmQWc`(`f$0` as CleanCarHubFragment, obj as String, obj2 as Bundle)
            12 -> DirtyCarHubFragment.`$r8$lambda$E3afmGPIR5G5f8avHrWwAqrb4P4`(`f$0` as DirtyCarHubFragment, obj as String, obj2 as Bundle)
            13 -> VehicleLocationDetailsFragment.`$r8$lambda$3ZT883j4xvYqV8miQIUeKA_WI1g`(`f$0` as VehicleLocationDetailsFragment, obj as Composer, obj2 as Int)
            14 -> CompletedChallengeFragment.`$r8$lambda$K2_B_8ntg5PynZTWlN82RsTJLTw`(`f$0` as CompletedChallengeFragment, obj as Composer, obj2 as Int)
            15 -> `$r8$lambda$sHXTarqzF3Km42AiBayenFIVMW8`(`f$0` as ChallengeCompletedViewState, obj as Composer, obj2 as Int)
            16 -> RewardsIntroFragment.`$r8$lambda$AY5R6tKXioWpjFzmR3PPd3sIqEY`(`f$0` as RewardsIntroFragment, obj as Composer, obj2 as Int)
            17 -> AlertDialogFragment.`$r8$lambda$_3RK2uTC17JDv8plar8wqcO_J18`(`f$0` as AlertDialogFragment, obj as Composer, obj2 as Int)
            18 -> ModalBottomSheetFragment.`$r8$lambda$UCT0UEWwYj3wHHp6W7fQRT6NQO8`(`f$0` as ModalBottomSheetFragment, obj as Composer, obj2 as Int)
            19 -> `$r8$lambda$SvTMfQdZTo244aJDYIwmOBDetsc`(`f$0` as AnnotatedString, obj as Composer, obj2 as Int)
            20 -> PermissionsSoftPromptDialogFragment.`$r8$lambda$fT2JgTg9igtf6hMdPovyJprOeKY`(`f$0` as PermissionsSoftPromptDialogFragment, obj as Composer, obj2 as Int)
            21 -> TroubleShootDialogFragment.`$r8$lambda$tIVy2xhUs4EOjPDsVY1rkZVudwE`(`f$0` as TroubleShootDialogFragment, obj as Composer, obj2 as Int)
            22 -> {
                // Shaped as a CoroutineContext.fold step: obj is the running count, obj2 the
                // current element of the emitting context, and the returned value is the new
                // count.
                val safeCollector = `f$0` as SafeCollector<*>
                var intValue2 = obj as Int
                val element = obj2 as CoroutineContext.Element
                val key = element.key
                // Looks up the element under the same key in the collector's own context; null
                // when the collector has none.
                val element2 = safeCollector.collectContext[key]
                // Job elements get a parent walk instead of an identity test, so an emission from
                // inside a scope coroutine still matches the collector's job.
                if (key === Job.Key) {
                    val job = element2 as Job?
                    var job2: Job? = element as Job
                    // Walk up through scope coroutines until the collector's job (or a non-scope job) is reached
                    while (true) {
                        if (job2 == null) {
                            break
                        }
                        // Stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine; only scope coroutines are stepped through to their
                        // parent.
                        if (job2 === job || job2 !is ScopeCoroutine<*>) {
                            break
                        }
                        // A missing parent handle ends the walk with null, which passes the later
                        // check only when the collector has no job either.
                        job2 = job2.parentHandle?.parent
                    }
                    // Any other stopping point means the emission came from a different coroutine,
                    // so the call fails with IllegalStateException.
                    if (job2 !== job) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    // A collector with no job adds nothing to the count for the Job key.
                    if (job != null) {
                        intValue2++
                    }
                } else if (element !== element2) {
                    // A non-Job element that is not the same instance as the collector's marks the
                    // contexts as different; later increments leave the count far below zero.
                    intValue2 = Int.MIN_VALUE
                } else {
                    intValue2++
                }
                // Example: starting at 0 with a matching Job and one identical other element gives
                // 2; if that other element differs instead, the result is Int.MIN_VALUE plus any
                // increments after it.
                intValue2
            }
            else -> SignedFormatStructure.`$r8$lambda$PsOeCTaOgBh6aM_5uwNTX4_Id9M`(`f$0` as SignedFormatStructure<*>, obj, obj2 as Boolean)
        }
    }
}
