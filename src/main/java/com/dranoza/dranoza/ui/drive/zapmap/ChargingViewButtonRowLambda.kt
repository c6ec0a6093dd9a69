/*
 * Packs the captured values of two composable lambdas into one Function3 type, with classId
 * choosing which body invoke runs. The constructor taking a TextFieldScrollerPosition sets classId
 * 1, and the one taking a ChargingButtonState sets classId 0. For classId 0, invoke casts its
 * captures and arguments and hands them, with enabled, to a ChargingViewKt function. For any other
 * id, it builds a scrollable Modifier for the scroller position inside one replace group. That
 * build remembers a delta callback, a DefaultScrollableState and a wrapping scrollable state
 * across recompositions.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.activity.`BackEventCompat$$ExternalSyntheticOutline0`
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda3`
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.OpaqueKey
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

class ChargingViewButtonRowLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0 for the button-state form or 1 for the scroller form;
     * invoke treats every non-zero value as the scroller form.
     */
    @JvmField
    val classId: Int

    /**
     * Holds the ChargingButtonState or the TextFieldScrollerPosition, and invoke casts it back
     * according to classId. In the scroller branch the cast is to a non-null type, so a null
     * position fails there.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val enabled: Boolean

    /**
     * Holds the Function1 that goes with the button state, or the MutableInteractionSource in the
     * scroller form; that source may be null and is passed on as is.
     */
    @JvmField
    val secondCapture: Any?

    constructor(position: TextFieldScrollerPosition?, enabled: Boolean, source: MutableInteractionSource?) {
        // Scroller form: classId 1 sends invoke to the branch that builds and returns the
        // scrollable modifier.
        classId = 1
        firstCapture = position
        this.enabled = enabled
        secondCapture = source
    }

    /**
     * In the button form, receiver is the RowScope and changedValue the Int change flags, both
     * forwarded. The scroller branch uses neither and only needs composerValue to be a non-null
     * Composer.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (classId) {
            0 -> {
                val state = firstCapture as ChargingButtonState?
                val function = secondCapture as Function1<*, *>?
                val scope = receiver as RowScope?
                val composer = composerValue as Composer?
                val intValue = changedValue as Int
                // enabled goes first, then both captures and all three arguments. changedValue
                // must be an Int, or the cast fails.
                return ChargingViewKt.`$r8$lambda$2ZqWU0EpyO2G9MT7W1l3iCC6Aq0`(enabled, state, function, scope, composer, intValue)
            }
            else -> {
                // Builds a scrollable modifier driven by the text field scroller position
                val position = firstCapture as TextFieldScrollerPosition
                // The orientation delegate is read twice below: once to decide reverseDirection
                // and once as the scrollable orientation.
                val orientationState: MutableState<*> = position.`orientation$delegate`
                val source = secondCapture as MutableInteractionSource?
                val composer = composerValue as Composer
                // Everything up to the matching endReplaceGroup, just before the modifier is
                // returned, runs inside this replace group, so no path may return in between.
                composer.startReplaceGroup(-2137546592)
                val invocation: OpaqueKey = ComposerKt.invocation
                // isRtl is true only when the value obtained here, with LocalLayoutDirection
                // passed in, equals LayoutDirection.Rtl.
                val isRtl = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                    composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp", CompositionLocalsKt.LocalLayoutDirection,
                    composer
                ) == LayoutDirection.Rtl
                // Vertical gives true in either direction. Horizontal with right-to-left gives
                // false, and Horizontal with left-to-right gives true. A null orientation behaves
                // like Horizontal.
                val reverseDirection = (orientationState as SnapshotMutableStateImpl<*>).value as Orientation? == Orientation.Vertical ||
                    !isRtl
                ComposerKt.sourceInformationMarkerStart(composer, -1187897360, "")
                // True when position differs from the value stored at this slot on the last
                // composition; in that case a fresh delta callback is needed.
                val changed = composer.changed(position)
                var deltaCallback = composer.rememberedValue()
                val companion = Composer.Companion
                // Net effect of the nested checks: a callback is created and stored when position
                // changed or nothing was remembered yet, and the remembered one is reused
                // otherwise. Inside this branch the inner test is true exactly when changed is
                // true.
                if (changed || deltaCallback !== Composer.Companion.Empty) {
                    if (changed || deltaCallback === Composer.Companion.Empty) {
                        deltaCallback = `Recomposer$$ExternalSyntheticLambda0`(position, 20)
                        composer.updateRememberedValue(deltaCallback)
                    }
                } else {
                    deltaCallback = `Recomposer$$ExternalSyntheticLambda0`(position, 20)
                    composer.updateRememberedValue(deltaCallback)
                }
                val function = deltaCallback as Function1<*, *>
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerStart(composer, -180460798, "")
                // The scrollable state's lambda captures this state rather than the callback
                // itself. That lets the state object stay remembered while the callback inside it
                // is replaced on recomposition.
                val updatedState: MutableState<*> = Updater.rememberUpdatedState(function, composer)
                var remembered = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                    composer, -1624129889,
                    "CC(remember):ScrollableState.kt#9igjgp", companion
                )
                val empty = Composer.Companion.Empty
                // The DefaultScrollableState is made only when this slot is empty. Unlike the
                // callback, it is not recreated when position changes.
                if (remembered === empty) {
                    val lambda = `BasicTextKt$$ExternalSyntheticLambda3`(updatedState, 2)
                    val defaultState = DefaultScrollableState(lambda)
                    composer.updateRememberedValue(defaultState)
                    remembered = defaultState
                }
                val scrollableState = remembered as ScrollableState
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerStart(composer, -1187876892, "")
                // The non-short-circuit or makes both changed calls run on every composition,
                // keeping each value's stored slot in step.
                val stateChanged = composer.changed(scrollableState) or composer.changed(position)
                var wrapped = composer.rememberedValue()
                // A new wrapper around the scrollable state and position is built when either of
                // them changed or nothing is remembered yet.
                if (stateChanged || wrapped === empty) {
                    wrapped = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
                    composer.updateRememberedValue(wrapped)
                }
                val wrappedState = wrapped as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
                ComposerKt.sourceInformationMarkerEnd(composer)
                // When the maximum held by position is exactly 0.0f, the modifier is built
                // disabled even if enabled is true.
                val modifier = ScrollableKt.`scrollable$default`(
                    Modifier.Companion, wrappedState,
                    orientationState.value as Orientation?,
                    enabled && (position.`maximum$delegate` as SnapshotMutableFloatStateImpl).floatValue != 0.0f,
                    reverseDirection, source
                )
                composer.endReplaceGroup()
                return modifier
            }
        }
    }

    /**
     * Button form: classId 0 sends invoke to the ChargingViewKt call with these three values.
     */
    constructor(enabled: Boolean, state: ChargingButtonState?, function: Function1<*, *>?) {
        classId = 0
        this.enabled = enabled
        firstCapture = state
        secondCapture = function
    }
}
