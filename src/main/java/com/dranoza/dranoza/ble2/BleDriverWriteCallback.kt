/*
 * A shared (Any?) -> Any? object that keeps four captured values and runs the body chosen by
 * lambdaId. Ids 0 and 7 forward to BleDriver's trip-state and write handlers. The other ids run
 * bodies for Compose animation, scrolling, text input, navigation, LiveData, heartbeat storage and
 * several screens' content. Each body casts the captures and the argument to the types it needs,
 * so the object must be built with the values its id expects; otherwise invoke throws
 * ClassCastException.
 */
package com.dranoza.dranoza.ble2

import android.os.Bundle
import androidx.camera.core.LegacySessionConfig
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.getDurationScale
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.isLowScrollingDelta
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda8`
import androidx.work.impl.`Schedulers$$ExternalSyntheticLambda1`
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import com.dranoza.ble21.BrainControllerLambda2
import com.dranoza.ble21.getOrDefault
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.ParkingRulesDisplayStatus
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.book.review.promotion_rewards.onPromoCodeChanged
import com.dranoza.dranoza.ui.book.searchResultsListContent
import com.dranoza.dranoza.ui.drive.vehiclelocation.vehicleLocationListContent
import io.reactivex.Observable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Shared function object; [lambdaId] selects which body runs with the captured values.
class BleDriverWriteCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val lambdaId: Int
) : (Any?) -> Any? {

    /**
     * Builds the id 7 write callback. The bytes go into third and the characteristic into fourth,
     * which are the slots branch 7 reads them from, so the slot order differs from this
     * constructor's parameter order.
     */
    constructor(driver: BleDriver, operation: Operation, characteristic: Characteristic, bs: ByteArray) :
        this(driver, operation, bs, characteristic, 7)

    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            // o is the BleStateResponse that arrives; it is passed on together with the captured
            // driver, operation, bytes and trip.
            0 -> BleDriver.onTripStateResponse(
                first as BleDriver,
                second as Operation,
                third as ByteArray,
                fourth as Trip,
                o as BleStateResponse
            )
            // Id 1 advances an infinite transition by one frame; o is the frame time in
            // nanoseconds.
            1 -> {
                val state = first as MutableState<*>
                val transition = second as InfiniteTransition
                val ref = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val longValue = o as Long
                val value = state.value as State<*>?
                val playTimeNanos = if (value != null) (value.value as Number).toLong() else longValue
                val startTimeNanos = transition.startTimeNanos
                val vector = transition._animations
                // A transition that has not started yet (start is Long.MIN_VALUE), or whose
                // duration scale has changed, restarts at this frame. Every animation is flagged
                // to start on the next frame, and the new scale is stored for the next comparison.
                if (startTimeNanos == Long.MIN_VALUE ||
                    ref.element != getDurationScale(scope.coroutineContext)
                ) {
                    transition.startTimeNanos = longValue
                    val content = vector.content
                    val size = vector.size
                    for (index in 0 until size) {
                        (content[index] as InfiniteTransition.TransitionAnimationState<*, *>).startOnTheNextFrame = true
                    }
                    ref.element = getDurationScale(scope.coroutineContext)
                }
                val durationScale = ref.element
                // This check comes before the division in the else branch, so that division never
                // sees a zero scale.
                if (durationScale == 0.0f) {
                    // Without animation scale every animation jumps to its target value.
                    val content = vector.content
                    val size = vector.size
                    for (index in 0 until size) {
                        val animationState = content[index] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        animationState.value = animationState.animation.mutableTargetValue
                        animationState.startOnTheNextFrame = true
                    }
                } else {
                    // Elapsed time is stretched by the scale. For example, play time 3,000,000 ns,
                    // start 1,000,000 ns and scale 0.5 give (3,000,000 − 1,000,000) / 0.5 =
                    // 4,000,000 ns.
                    val scaledPlayTime = ((playTimeNanos - transition.startTimeNanos) / durationScale).toLong()
                    val content = vector.content
                    val size = vector.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val animationState = content[index] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        if (!animationState.isFinished) {
                            transition.refreshChildNeeded = false
                            // A restarted animation takes this frame's scaled time as its offset,
                            // so its own play time starts at 0.
                            if (animationState.startOnTheNextFrame) {
                                animationState.startOnTheNextFrame = false
                                animationState.playTimeNanosOffset = scaledPlayTime
                            }
                            val playTime = scaledPlayTime - animationState.playTimeNanosOffset
                            animationState.value = animationState.animation.getValueFromNanos(playTime)
                            animationState.isFinished = animationState.animation.isFinishedFromNanos(playTime)
                        }
                        if (!animationState.isFinished) {
                            allFinished = false
                        }
                    }
                    // The transition keeps running while any animation is unfinished. Finished
                    // animations are skipped and keep their last value.
                    transition.isRunning = !allFinished
                }
                Unit
            }
            // Id 2 handles one step of a scroll animation; ref holds how far the animation has
            // already scrolled.
            2 -> {
                val ref = first as Ref.FloatRef
                val config = second as LegacySessionConfig
                val nestedScrollScope = third as `ScrollingLogic$nestedScrollScope$1`
                val shouldCancel = fourth as `NavControllerImpl$$ExternalSyntheticLambda8`
                val scope = o as AnimationScope<*, *>
                // Only the change since the last step is dispatched: with ref at 10 and an
                // animated value of 25, delta is 15.
                val delta = (scope.value as Number).toFloat() - ref.element
                if (!isLowScrollingDelta(delta)) {
                    // If a noticeable part of the delta is left unconsumed, the animation is
                    // cancelled and ref keeps its old value. For example, with delta 15 and 5
                    // consumed, the remainder of 10 cancels it unless 10 counts as a low delta.
                    if (!isLowScrollingDelta(delta - config.dispatchMouseWheelScroll(nestedScrollScope, delta))) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    ref.element += delta
                }
                // After each step, the captured predicate can stop the animation based on the
                // total scrolled so far.
                if (shouldCancel.invoke(ref.element) as Boolean) {
                    scope.cancelAnimation()
                }
                Unit
            }
            // Id 3 runs when the text field's effect starts, and it opens a platform input session
            // only if the field has focus.
            3 -> {
                val state = first as LegacyTextFieldState
                val service = second as TextInputService
                val value = third as TextFieldValue
                val options = fourth as ImeOptions
                o as DisposableEffectScope
                if (state.hasFocus) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeActionPerformed = state.onImeActionPerformed
                    // The ref is handed to the edit-command callback before the session exists and
                    // is filled in below, so the callback sees the session once input has started.
                    val ref = Ref.ObjectRef<TextInputSession>()
                    val onEditCommand = BrainControllerLambda2(processor, onValueChange, ref, 9)
                    val platformTextInputService = service.platformTextInputService
                    platformTextInputService.startInput(value, options, onEditCommand, onImeActionPerformed)
                    val session = TextInputSession(service, platformTextInputService)
                    // The session is stored in three places: the service's current session, the
                    // ref and the field state. All three then point to the same object.
                    service._currentInputSession.set(session)
                    ref.element = session
                    state.inputSession = session
                }
                // The dispose handle is returned whether or not a session was started.
                `CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`()
            }
            // Id 4 marks through ref that an entry was handled. It then pushes that entry onto the
            // back stack for the captured destination and arguments, with no extra entries.
            4 -> {
                val ref = first as Ref.BooleanRef
                val impl = second as NavControllerImpl
                val destination = third as NavDestination
                val bundle = fourth as Bundle?
                val entry = o as NavBackStackEntry
                ref.element = true
                impl.addEntryToBackStack(destination, bundle, entry, emptyList())
                Unit
            }
            5 -> {
                val executor = first as Executor
                val ref = second as Ref.ObjectRef<*>
                val function = third as (Any?, Any?) -> Any?
                val data = fourth as MediatorLiveData<*>
                // The work is only posted here: the captured function runs later on the executor's
                // thread with ref, o and the LiveData, and invoke returns at once.
                executor.execute(`Schedulers$$ExternalSyntheticLambda1`(ref, function, o, data, 6))
                Unit
            }
            // Id 6 edits the heartbeat preferences for one date and user agent within a single
            // preferences edit, and it returns null.
            6 -> {
                val storage = first as HeartBeatInfoStorage
                val date = second as String
                val userAgent = third as String
                val key = fourth as Preferences.Key<Set<String>>
                val preferences = o as MutablePreferences
                val zero = 0L
                // If the date equals the last one stored, the date moves to the given key only
                // when a stored user-agent entry for it exists under a different name. Otherwise
                // nothing changes.
                if ((getOrDefault(preferences, HeartBeatInfoStorage.LAST_STORED_DATE, "") as String) == date) {
                    val storedUserAgentString = storage.getStoredUserAgentString(preferences, date)
                    if (storedUserAgentString != null && storedUserAgentString.name != userAgent) {
                        synchronized(storage) {
                            storage.removeStoredDate(preferences, date)
                            val set = HashSet(getOrDefault(preferences, key, HashSet<String>()) as Collection<String>)
                            set.add(date)
                            preferences.setUnchecked(key, set)
                        }
                    }
                } else {
                    // For a new date, the date is added to the key's set and the count grows by
                    // one, but first a full store drops its oldest date.
                    val countKey = HeartBeatInfoStorage.HEART_BEAT_COUNT_TAG
                    var count = getOrDefault(preferences, countKey, zero) as Long
                    // When adding would reach 30, the oldest date is evicted first. For example, a
                    // count of 29 becomes 28 here and then 29 again below, so the count stays
                    // under 30.
                    if (count + 1L == 30L) {
                        synchronized(storage) {
                            val storedCount = getOrDefault(preferences, countKey, zero) as Long
                            // Find the oldest stored date and the key holding it.
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldestDate: String? = null
                            // Every Set-valued preference is scanned. The oldest date is the
                            // smallest by String.compareTo, and the set that held it loses only
                            // that date.
                            for (entry in preferences.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val entryValue = entry.value as Set<String>
                                    for (storedDate in entryValue) {
                                        if (oldestDate != null && oldestDate.compareTo(storedDate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = entry.key.name
                                        oldestDate = storedDate
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            val remaining = HashSet<String?>(oldestSet)
                            remaining.remove(oldestDate)
                            preferences.setUnchecked(Preferences.Key<Set<String>>(oldestKeyName), remaining)
                            val heartBeatCountKey = HeartBeatInfoStorage.HEART_BEAT_COUNT_TAG
                            // count is taken from the value re-read inside the lock, not from the
                            // read made before it.
                            count = storedCount - 1L
                            preferences[heartBeatCountKey] = count
                        }
                    }
                    val set = HashSet(getOrDefault(preferences, key, HashSet<String>()) as Collection<String>)
                    set.add(date)
                    preferences.setUnchecked(key, set)
                    preferences[HeartBeatInfoStorage.HEART_BEAT_COUNT_TAG] = count + 1L
                    // The last stored date is written here, so a second call for the same date
                    // takes the first branch.
                    preferences[HeartBeatInfoStorage.LAST_STORED_DATE] = date
                }
                null
            }
            // o is the Observable the write produced; the bytes, operation and characteristic come
            // from the captures.
            7 -> BleDriver.onWriteObservable(
                first as BleDriver,
                third as ByteArray,
                second as Operation,
                fourth as Characteristic,
                o as Observable<*>
            )
            // Ids 8 to 10 and the else branch hand captured callbacks and state to UI helpers. o
            // is the display status, a LazyListScope or the new promo code text, and any id above
            // 10 builds the vehicle location list.
            8 -> ParkingRulesHelper.onDisplayStatus(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                o as ParkingRulesDisplayStatus
            )
            9 -> searchResultsListContent(
                first as Map<*, *>,
                second as (Any?) -> Unit,
                third as State<*>,
                fourth as (Any?) -> Unit,
                o as LazyListScope
            )
            10 -> onPromoCodeChanged(
                first as () -> Unit,
                second as MutableState<*>,
                third as MutableState<*>,
                fourth as MutableState<*>,
                o as String
            )
            else -> vehicleLocationListContent(
                first as List<*>,
                second as BoxWithConstraintsScope,
                third as (Any?) -> Unit,
                fourth as SnapshotStateList<*>,
                o as LazyListScope
            )
        }
    }
}
