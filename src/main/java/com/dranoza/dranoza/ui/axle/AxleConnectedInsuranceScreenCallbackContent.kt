/*
 * Holds the captured arguments of five composable bodies in one Function2 whose invoke(composer,
 * flags) runs the body picked by classId. Each typed constructor fixes classId and spreads its
 * values over the generic slots callback, captured1, captured2, capturedFunction and captured4;
 * invoke casts those slots back to the types its branch expects. Bodies 0, 2, 3 and the else
 * branch hand their values to functions in the screen files, while body 1 emits a layout node
 * itself and draws a context menu inside it.
 */
package com.dranoza.dranoza.ui.axle

import androidx.activity.`BackEventCompat$$ExternalSyntheticOutline0`
import androidx.camera.core.impl.`CameraConfig$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda3`
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.node.ComposeUiNode
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripScreenKt
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewState
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsScreenKt
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewState
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryScreenKt
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewState

/**
 * Shared lambda for several composable bodies; [classId] selects which body runs with the captured values.
 */
class AxleConnectedInsuranceScreenCallbackContent private constructor(
    @JvmField val classId: Int,
    @JvmField val callback: Function0<*>,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val capturedFunction: Function<*>,
    @JvmField val captured4: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Body 3: state goes to captured1, function2 to captured2, the Function1 to capturedFunction
     * and the view state to captured4, as branch 3 reads them.
     */
    constructor(
        state: State<*>,
        function: Function1<*, *>,
        viewState: VehicleLocationDetailsViewState,
        callback: Function0<*>,
        function2: Function0<*>,
    ) : this(3, callback, state, function2, function, viewState)

    /**
     * Body 1: captured1 is the state, captured2 the modifier, capturedFunction the content and
     * captured4 the menu provider; callback reaches the menu.
     */
    constructor(
        modifier: Modifier,
        state: MutableState<*>,
        impl: ComposableLambdaImpl,
        provider: BasicTextContextMenuProvider,
        callback: Function0<*>,
    ) : this(1, callback, state, modifier, impl, provider)

    /**
     * Uses 4, so these values are read by invoke's else branch, with the view state in captured1
     * and the refresh state in captured4.
     */
    constructor(
        viewState: RewardsHistoryViewState,
        refreshState: PullRefreshState,
        callback: Function0<*>,
        function2: Function0<*>,
        function3: Function1<*, *>,
    ) : this(4, callback, viewState, function2, function3, refreshState)

    /**
     * Bodies 0 and 2 have no typed constructor and the primary one is private, so they are built
     * here; the values must match the casts of the chosen branch.
     */
    constructor(
        callback: Function0<*>,
        captured1: Any?,
        function2: Function0<*>,
        function3: Function<*>,
        captured4: Any?,
        classId: Int,
    ) : this(classId, callback, captured1, function2, function3, captured4)

    /**
     * p1 must be the Composer and p2 the Int flags; other types, or slots that don't fit the
     * chosen branch, fail with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // classId 4 and every value outside 0 to 3 reach the else branch, the rewards history
        // body.
        when (classId) {
            0 -> {
                val state = captured1 as AxleInsuranceConnectedViewState
                val function1 = captured2 as Function0<*>
                val function2 = capturedFunction as Function1<*, *>
                val function3 = captured4 as Function1<*, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                return AxleConnectedInsuranceScreenKt.`$r8$lambda$L_ArJBojfeTLQZdEcbto9dU_KNE`(
                    callback, state, function1, function2, function3, composer, intValue
                )
            }
            1 -> {
                val modifier = captured2 as Modifier
                val state = captured1 as MutableState<*>
                val impl = capturedFunction as ComposableLambdaImpl
                val provider = captured4 as BasicTextContextMenuProvider
                val composer = p1 as Composer
                val intValue = p2 as Int
                // (flags and 3) != 2 tells the composer whether arguments may have changed: for p2
                // = 0 it passes true and the body runs; for p2 = 2 it passes false with bit 0
                // clear, so the composer may skip.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    ComposerKt.sourceInformationMarkerStart(composer, -1948437157, "")
                    // The positioning callback is created only when nothing is remembered yet, on
                    // first composition, and stored so recompositions reuse the same instance.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Companion.Empty) {
                        onPositioned = `BasicTextKt$$ExternalSyntheticLambda3`(state, 6)
                        composer.updateRememberedValue(onPositioned)
                    }
                    ComposerKt.sourceInformationMarkerEnd(composer)
                    val positionedModifier = LayoutIdKt.onGloballyPositioned(modifier, onPositioned as Function1<*, *>)
                    ComposerKt.sourceInformationMarkerStart(composer, 1042775818, "")
                    // Box measure policy aligned TopStart; true passes the incoming minimum
                    // constraints on to the children.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val compositeKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                        -1159599143, composer, composer,
                        "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
                    )
                    val localMap = composer.currentCompositionLocalMap
                    // Composed modifiers are resolved against this composer before being set on
                    // the node.
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, positionedModifier)
                    val factory = ComposeUiNode.Companion.Constructor
                    ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                    // Without an applier no UI tree can take the node, and invalidApplier throws.
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created; on recomposition the existing
                    // node is reused and only the values below are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes a value only when it differs from the one last written,
                    // while init_impl writes the key hash only on a new node.
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, 1833054614, "")
                    ComposerKt.sourceInformationMarkerStart(composer, 2012781650, "")
                    // Children run inside the node: the captured content first with zero flags,
                    // then the context menu with callback.
                    impl.invoke(composer, 0)
                    provider.ContextMenu(callback, composer, 6)
                    `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)
                } else {
                    // Skipping keeps the node emitted by an earlier composition as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = captured1 as State<*>
                val function1 = captured2 as Function0<*>
                val function2 = capturedFunction as Function0<*>
                val viewState = captured4 as ChangeCarOrCancelTripViewState
                val composer = p1 as Composer
                val intValue = p2 as Int
                return ChangeCarOrCancelTripScreenKt.`$r8$lambda$8gCxxgSSBitRyTrQJ2BxgaYHsoc`(
                    callback, state, function1, function2, viewState, composer, intValue
                )
            }
            // Unlike bodies 0 and 2, this one passes callback fourth, after the view state.
            3 -> {
                val state = captured1 as State<*>
                val function1 = capturedFunction as Function1<*, *>
                val viewState = captured4 as VehicleLocationDetailsViewState
                val function2 = captured2 as Function0<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                return VehicleLocationDetailsScreenKt.`$r8$lambda$U9zgaszkY2qDfFBdSLlZa_8vb1Q`(
                    state, function1, viewState, callback, function2, composer, intValue
                )
            }
            else -> {
                val viewState = captured1 as RewardsHistoryViewState
                val refreshState = captured4 as PullRefreshState
                val function1 = captured2 as Function0<*>
                val function2 = capturedFunction as Function1<*, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                return RewardsHistoryScreenKt.`$r8$lambda$YLL5fPkl0x09opor_rZ132VP0Wk`(
                    viewState, refreshState, callback, function1, function2, composer, intValue
                )
            }
        }
    }
}
