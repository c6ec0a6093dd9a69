/*
 * Sends one three-argument call to one of many unrelated bodies, chosen by the arity field. The
 * values held in first and second combine with the call arguments p1, p2 and p3. Several branches
 * only cast their inputs and forward them to screen content functions, passing the Composer and
 * changed flags through. The other branches do their work inline: they remember indication and
 * pointer-input modifiers, run a context menu, start a drag, pick a pager snap bound, animate a
 * magnifier center, apply a typeface span or lay out a banner card. Every branch casts its inputs
 * without checking, so a caller must pass the types that branch expects or the cast throws.
 */
package com.dranoza.dranoza.ui.book

import android.graphics.Typeface
import android.text.Spannable
import androidx.activity.`BackEventCompat$$ExternalSyntheticOutline0`
import androidx.camera.core.impl.`CameraConfig$$ExternalSyntheticLambda0`
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.`FocusableNode$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.FinalSnappingItem
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda6`
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.`DataStoreImpl$data$1`
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite
import coil.util._Contexts
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.theme.ColorKt
import com.dranoza.android.uicomponents.theme.TypeKt
import com.dranoza.dranoza.ui.drive.`PromoBottomSheetKt$$ExternalSyntheticLambda0`
import com.dranoza.dranoza.ui.drive.checkinhub.enjoyYourTripContent
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewState
import com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.changeCarOrCancelTripContent
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingViewState
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.thankYouWaitingContent
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.waitForCarOptionContent
import com.dranoza.dranoza.ui.rewards.MilestoneProgressViewState
import com.dranoza.dranoza.ui.rewards.RewardCarouselItemViewState
import com.dranoza.dranoza.ui.rewards.intro.`RewardsIntroKt$$ExternalSyntheticLambda4`
import com.dranoza.dranoza.ui.rewards.intro.rewardsIntroContent
import com.dranoza.dranoza.ui.rewards.rewardsCarouselItem
import com.dranoza.dranoza.ui.rewards.rewardsMilestoneProgress
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.io.TextStreamsKt
import kotlinx.coroutines.CoroutineScope

// Several three-argument lambda bodies merged into one class; arity selects which one runs.
class PromoBannerFunction3(
    val arity: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Puts the function into the second slot, so this call builds the same object as the primary
     * constructor given (arity, first, function). Branches such as 2, 5 and 8 read their callback
     * from second.
     */
    constructor(function: Function1<*, *>, arity: Int, first: Any?) : this(arity, first, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // In every composable branch, p2 is the Composer and p3 its changed flags. Branches 3, 4
        // and 7 instead take plain values in all three slots.
        when (arity) {
            // Forwards the call as it stands to the list content, with the Column scope as p1. The
            // changed flags in p3 let that function decide for itself whether to skip.
            0 -> return promoBannerListContent(
                first as PromoBannerListViewState,
                second as Function1<Any?, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // Builds an indication modifier for the interaction source. The modifier is remembered
            // and rebuilt only when the instance from rememberUpdatedInstance changes, so an
            // indication that stays the same keeps the same modifier across recompositions. p1 and
            // p3 are not read.
            1 -> {
                val indication = first as Indication
                val source = second as MutableInteractionSource
                val composer = p2 as Composer
                composer.startReplaceGroup(-353972293)
                // The instance is obtained first because it is the key for the remembered modifier
                // below.
                val instance = indication.rememberUpdatedInstance(source, composer)
                ComposerKt.sourceInformationMarkerStart(composer, -864952722, "")
                val changed = composer.changed(instance)
                var remembered = composer.rememberedValue()
                // Empty means nothing is stored in this slot yet, which is the first composition;
                // changed means the key has moved since the last pass.
                if (changed || remembered === Composer.Companion.Empty) {
                    remembered = IndicationModifier(instance)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as IndicationModifier
                ComposerKt.sourceInformationMarkerEnd(composer)
                composer.endReplaceGroup()
                return modifier
            }
            // Shows a context menu whose items come from the function in second, drawn with the
            // colors in first.
            2 -> {
                val function = second as Function1<ContextMenuScope, Unit>
                val colors = first as ContextMenuColors
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // The first argument is false only when bits 0x11 of changedFlags equal exactly
                // 16. For example, 0x10 gives false, while 0x11 and 0x00 give true. When the body
                // is skipped, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    ComposerKt.sourceInformationMarkerStart(composer, -63421637, "")
                    var remembered = composer.rememberedValue()
                    // The scope is created once for this slot and kept for as long as this point
                    // stays in the composition. No key is checked, so the scope survives changes
                    // to the colors or the function.
                    if (remembered === Composer.Companion.Empty) {
                        remembered = ContextMenuScope(`ComposableSingletons$ContextMenuUiKt`.`_lambda$_1571120048`)
                        composer.updateRememberedValue(remembered)
                    }
                    val menuScope = remembered as ContextMenuScope
                    ComposerKt.sourceInformationMarkerEnd(composer)
                    // Clearing before the builder runs makes each execution register the items
                    // afresh instead of appending to the last list; without it, items would repeat
                    // on every recomposition.
                    menuScope.composables.clear()
                    function.invoke(menuScope)
                    // Content is called last so that it sees the full list the builder just
                    // registered.
                    menuScope.`Content$foundation`(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Handles the start of a drag on a DragGestureNode. p1 is the change fed to the
            // velocity tracker, p2 the change that triggered the drag, and p3 the offset to
            // subtract. The branch returns Unit whether or not the drag is accepted.
            3 -> {
                val node = first as DragGestureNode
                val tracker = second as VelocityTracker
                val change = p1 as PointerInputChange
                val triggerChange = p2 as PointerInputChange
                val offset = p3 as Offset

                // The node offset is reset before the pointer-type check, so it is cleared even
                // when the drag is refused.
                node.nodeOffset = 0L
                val canDrag = node.canDrag
                val type = change.type
                // When canDrag rejects the pointer type, the branch ends here with no tracking and
                // no event.
                if (canDrag.invoke(PointerType(type))) {
                    if (!node.isListeningForEvents) {
                        // Listening starts on the first accepted drag, and only if the node is not
                        // already listening.
                        node.startListeningForEvents()
                    }
                    // Feeding the first change to the tracker means later velocity readings
                    // include the movement from the very start of the drag.
                    VelocityTrackerKt.addPointerInputChange_0AR0LA0(tracker, change, 0L)
                    // The start point is the trigger position minus the offset. For example, a
                    // trigger at (100, 40) with an offset of (8, 0) gives (92, 40).
                    val dragStart = Offset.minus_MK_Hz9U(triggerChange.position, offset.packedValue)
                    val channel = node.channel
                    if (channel != null) {
                        // trySend does not suspend. When the channel is null no event goes out,
                        // though the listening and tracking steps above have already run.
                        channel.trySend_JP2dKIU(DragEvent.DragStarted(dragStart))
                    }
                }
                return Unit
            }
            // Picks where a pager fling comes to rest. It chooses between two candidate distances,
            // lowerBound (p2) and upperBound (p3), using the fling velocity in p1. The result is
            // one of the two bounds or 0.
            4 -> {
                val state = first as PagerState
                val direction = second as LayoutDirection
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float

                var scrollingForward = _Contexts.isScrollingForward(state, velocity)
                // In a horizontal pager with a right-to-left layout the forward sense is flipped;
                // vertical pagers and left-to-right layouts keep it as isScrollingForward reported
                // it.
                if (state.layoutInfo.orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                    scrollingForward = !scrollingForward
                }
                val pageSize = state.layoutInfo.pageSize
                // pageOffset is the drag delta measured in pages, and a page size of 0 gives 0
                // instead of a division. For a delta of 1300 and a page size of 1000, it is 1.3.
                val pageOffset = if (pageSize == 0) 0.0f else _Contexts.dragGestureDelta(state) / pageSize
                // The fraction keeps its sign because toInt truncates toward zero: 1.3 gives 0.3
                // and -1.3 gives -0.3. The tests below compare its absolute value.
                val pageFraction = pageOffset - pageOffset.toInt()

                // Classifies the fling from its velocity and the density. Only 0, NextItem and
                // PreviousItem get special handling below.
                val finalSnappingItem = SQLite.calculateFinalSnappingItem(velocity, state.density)

                // With a 0 result the position decides. Past half a page, the scroll direction
                // picks the bound, so an offset of 0.7 while scrolling forward picks upperBound.
                // Short of that, if the offset reaches the position threshold, the opposite of the
                // scroll direction picks. That threshold is the smaller of
                // DefaultPositionThreshold in pixels and half a page, taken as a fraction of the
                // page. Failing both, the bound with the smaller magnitude wins, and a tie goes to
                // upperBound.
                if (finalSnappingItem == 0) {
                    val useUpperBound = if (Math.abs(pageFraction) > 0.5f) {
                        scrollingForward
                    } else if (Math.abs(pageOffset) >= Math.abs(
                            Math.min(
                                state.density.toPx_0680j_4(PagerStateKt.DefaultPositionThreshold),
                                state.`getPageSize$foundation`() / 2.0f
                            ) / state.`getPageSize$foundation`()
                        )
                    ) {
                        !scrollingForward
                    } else {
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    // lowerBound doubles as the return value, so overwriting it is how upperBound
                    // gets chosen.
                    if (useUpperBound) {
                        lowerBound = upperBound
                    }
                } else if (finalSnappingItem != FinalSnappingItem.NextItem) {
                    if (finalSnappingItem != FinalSnappingItem.PreviousItem) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }

                return lowerBound
            }
            // Builds a pointer-input modifier that tracks presses for the interaction source in
            // first and reports them through the callback in second. p1 and p3 are not read.
            5 -> {
                val callback = second as Function1<Any?, Any?>
                val source = first as MutableInteractionSource
                val composer = p2 as Composer
                composer.startReplaceGroup(-102778667)
                ComposerKt.sourceInformationMarkerStart(composer, 773894976, "")
                ComposerKt.sourceInformationMarkerStart(composer, 683736516, "")
                // The coroutine scope is created once from the composition with an empty context
                // and reused on every recomposition; the handler built below receives it.
                var rememberedScope = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (rememberedScope === empty) {
                    rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerStart(composer, 13951695, "")
                // Holds a nullable value that starts as null and is handed to both the disposable
                // effect and the press handler.
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    rememberedState = Updater.`mutableStateOf$default`(null)
                    composer.updateRememberedValue(rememberedState)
                }
                val state = rememberedState as MutableState<Any?>
                ComposerKt.sourceInformationMarkerEnd(composer)
                // Wrapping the callback in remembered state lets the handler read the newest
                // callback through a State object that does not change, so a new callback alone
                // does not rebuild the handler.
                val updatedCallback = Updater.rememberUpdatedState(callback, composer)
                ComposerKt.sourceInformationMarkerStart(composer, 13957228, "")
                val sourceChanged = composer.changed(source)
                var rememberedEffect = composer.rememberedValue()
                // The disposal lambda is rebuilt when the source changes. DisposableEffect is
                // keyed on the same source, so a new source disposes the old effect and starts a
                // new one.
                if (sourceChanged || rememberedEffect === empty) {
                    rememberedEffect = `FocusableNode$$ExternalSyntheticLambda0`(state, source)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val disposableEffect = rememberedEffect as Function1<Any?, Any?>
                ComposerKt.sourceInformationMarkerEnd(composer)
                EffectsKt.DisposableEffect(source, disposableEffect, composer)
                ComposerKt.sourceInformationMarkerStart(composer, 13971151, "")
                // The plain or, unlike ||, makes all three changed checks run on every pass, so
                // each one uses its own slot. Short-circuiting would leave the stored keys
                // misaligned.
                val invalid = composer.changedInstance(scope) or composer.changed(source) or composer.changed(updatedCallback)
                var rememberedHandler = composer.rememberedValue()
                if (invalid || rememberedHandler === empty) {
                    rememberedHandler = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(
                        scope, state, source, updatedCallback
                    )
                    composer.updateRememberedValue(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                ComposerKt.sourceInformationMarkerEnd(composer)
                // pointerInput is keyed on the source and the handler, so a new handler restarts
                // gesture detection.
                val result = SuspendingPointerInputFilterKt.pointerInput(Modifier, source, handler)
                composer.endReplaceGroup()
                return result
            }
            // Produces a modifier through modifierFactory, handing it a function that returns the
            // animated position; the target position comes from the function in first. p1 and p3
            // are not read.
            6 -> {
                val targetCenter = first as Function0<Any?>
                val modifierFactory = second as Function1<Any?, Any?>
                val composer = p2 as Composer
                composer.startReplaceGroup(759876635)
                ComposerKt.sourceInformationMarkerStart(composer, -1589795249, "")
                ComposerKt.sourceInformationMarkerStart(composer, 1215126685, "")
                var rememberedTarget = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (rememberedTarget === empty) {
                    // derivedStateOf notifies readers only when the computed target actually
                    // changes. It is remembered without a key, so a different function passed in
                    // later is not picked up.
                    rememberedTarget = Updater.derivedStateOf(targetCenter)
                    composer.updateRememberedValue(rememberedTarget)
                }
                val targetState = rememberedTarget as State<Any?>
                var rememberedAnimatable = `CameraConfig$$ExternalSyntheticLambda0`.m(1215129023, composer, composer, "")
                // On first composition the animatable starts at the current target, so nothing
                // animates in from a default point. The visibility threshold sets how close counts
                // as arrived.
                if (rememberedAnimatable === empty) {
                    // The target must produce an Offset; any other value fails the cast.
                    val packedValue = (targetState.value as Offset).packedValue
                    val initialOffset = Offset(packedValue)
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    val visibilityThreshold = Offset(threshold)
                    rememberedAnimatable = Animatable(initialOffset, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable<*, *>
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerStart(composer, 1215137432, "")
                val animatableChanged = composer.changedInstance(animatable)
                var rememberedEffect = composer.rememberedValue()
                if (animatableChanged || rememberedEffect === empty) {
                    // The effect body is built from targetState and animatable and is rebuilt only
                    // when the animatable instance changes.
                    rememberedEffect = `DataStoreImpl$data$1`(targetState, animatable, null, 17)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val launchedEffect = rememberedEffect as Function2<Any?, Any?, Any?>
                ComposerKt.sourceInformationMarkerEnd(composer)
                // Keyed on Unit, the effect starts once when this point enters the composition and
                // runs until it leaves; recompositions do not restart it.
                EffectsKt.LaunchedEffect(composer, Unit, launchedEffect)
                val internalState = animatable.internalState
                ComposerKt.sourceInformationMarkerEnd(composer)
                ComposerKt.sourceInformationMarkerStart(composer, 97010317, "")
                val internalStateChanged = composer.changed(internalState)
                var rememberedCenter = composer.rememberedValue()
                // The position lambda reads the animatable's internal state and is rebuilt only
                // when that state object changes.
                if (internalStateChanged || rememberedCenter === empty) {
                    rememberedCenter = `SelectionMagnifierKt$$ExternalSyntheticLambda3`(internalState, 0)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val animatedCenter = rememberedCenter as Function0<Any?>
                ComposerKt.sourceInformationMarkerEnd(composer)
                // The factory gets a function rather than a value, so the animated position can be
                // read later, outside this composition pass.
                val result = modifierFactory.invoke(animatedCenter) as Modifier
                composer.endReplaceGroup()
                return result
            }
            // Applies a typeface span built from a SpanStyle over the range from start to end.
            // Style attributes that are missing get defaults before the typeface is resolved.
            7 -> {
                val spannable = first as Spannable
                val resolveTypeface = second as `PromoBottomSheetKt$$ExternalSyntheticLambda0`
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int

                val fontFamily = style.fontFamily
                var fontWeight = style.fontWeight
                // A null weight resolves as FontWeight.Normal.
                if (fontWeight == null) {
                    fontWeight = FontWeight.Normal
                }
                val fontStyle = style.fontStyle
                // A null font style falls back to a style value of 0.
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val resolvedStyle = FontStyle(styleValue)
                val fontSynthesis = style.fontSynthesis
                // A null synthesis falls back to FontSynthesis.All, which allows both weight and
                // style to be synthesized.
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else FontSynthesis.All
                // The family is passed as it stands and may be null. The resolver must return a
                // Typeface or the cast fails.
                val typeface = resolveTypeface.invoke(
                    fontFamily, fontWeight, resolvedStyle,
                    FontSynthesis(synthesisValue)
                ) as Typeface
                spannable.setSpan(TypefaceSpan(typeface, 0), start, end, 33)
                return Unit
            }
            // Draws a banner card for the state in first. It is a row with a weighted text area on
            // the left and an optional image and animation on the right. The button inside calls
            // the function in second, and the whole body is skipped when the changed flags allow.
            8 -> {
                val state = first as BannerCardViewState
                val function = second as Function1<Any?, Any?>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    Modifier.then(fillMaxSize)
                    // The row's modifier fills all available space and adds 16 of start padding
                    // only.
                    val rowModifier = OffsetKt.`padding_qDBjuR0$default`(fillMaxSize, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.Companion.CenterVertically
                    ComposerKt.sourceInformationMarkerStart(composer, 844473419, "")
                    // SpaceBetween pushes the text area and the trailing media to opposite ends of
                    // the row, and the children are centered vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val rowKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                        -1159599143, composer, composer,
                        "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
                    )
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                    // Every layout node below goes through the same steps. It starts a reusable
                    // node, creates it when inserting or reuses the existing one, then sets the
                    // measure policy, composition locals, key hash and modifier, in that order.
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only when inserting or when the stored
                    // value differs from it.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        `CameraConfig$$ExternalSyntheticLambda0`.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, 1456264949, "")
                    val rowScope = RowScopeInstance.INSTANCE
                    ComposerKt.sourceInformationMarkerStart(composer, -2056363455, "")

                    // Text box: title, description and button
                    val textBoxModifier = rowScope.weight(Modifier, true).then(SizeKt.FillWholeMaxHeight)
                    ComposerKt.sourceInformationMarkerStart(composer, 1042775818, "")
                    val topStart = Alignment.Companion.TopStart
                    // The box places its children at top start and does not pass minimum
                    // constraints on to them.
                    val textBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val textBoxKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                        -1159599143, composer, composer,
                        "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
                    )
                    val textBoxLocals = composer.currentCompositionLocalMap
                    val textBoxMaterialized = ComposedModifierKt.materializeModifier(composer, textBoxModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, textBoxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, textBoxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textBoxKeyHash) {
                        `CameraConfig$$ExternalSyntheticLambda0`.m(textBoxKeyHash, composer, textBoxKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, textBoxMaterialized, setModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, 1833054614, "")
                    val boxScope = BoxScopeInstance.INSTANCE
                    ComposerKt.sourceInformationMarkerStart(composer, 669179644, "")
                    // The column sits at the top start of the box with 16 of end padding, which
                    // keeps the text clear of the media beside it.
                    val columnModifier = OffsetKt.`padding_qDBjuR0$default`(
                        boxScope.align(Modifier, topStart),
                        0.0f, 0.0f, 16.0f, 0.0f, 11
                    )
                    ComposerKt.sourceInformationMarkerStart(composer, 1341605231, "")
                    // SpaceBetween spreads the column's children across its height, starting each
                    // at the left edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, Alignment.Companion.Start, composer, 6)
                    val columnKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                        -1159599143, composer, composer,
                        "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
                    )
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        `CameraConfig$$ExternalSyntheticLambda0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, 2093002350, "")
                    ComposerKt.sourceInformationMarkerStart(composer, 1515822964, "")
                    val title = state.title
                    val description = state.description
                    val textColor = state.textColor
                    val heading4 = TypeKt.heading4
                    // The title gets 16 of top padding and 8 of bottom padding, is drawn in the
                    // state's text color, and ends with an ellipsis when it overflows.
                    val titleModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 16.0f, 0.0f, 8.0f, 5)
                    val ellipsis = TextOverflow.Ellipsis
                    TextKt.Text__4IGK_g(
                        title, titleModifier, textColor, 0L, 0L, null, 0L, ellipsis, false, 2, 0, heading4,
                        composer, 48, 1575984, 55288
                    )
                    // The description is drawn only when it is not empty. Each branch opens its
                    // own group key, so the composer can tell whether the text is present.
                    if (description.length > 0) {
                        composer.startReplaceGroup(1516203519)
                        TextKt.Text__4IGK_g(
                            description, null, state.textColor, 0L, 0L, null, 0L, ellipsis, false, 2, 0,
                            TypeKt.body3, composer, 0, 1575984, 55290
                        )
                    } else {
                        composer.startReplaceGroup(1508983495)
                    }
                    composer.endReplaceGroup()
                    `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)

                    // The button sits at the bottom start of the box with 16 of bottom padding. It
                    // is clipped to corners of 80 before the background is drawn, so the
                    // background takes the rounded shape.
                    val buttonModifier = ScrollKt.background_bw27NRU(
                        ClipKt.clip(
                            OffsetKt.`padding_qDBjuR0$default`(
                                boxScope.align(Modifier, Alignment.Companion.BottomStart),
                                0.0f, 0.0f, 0.0f, 16.0f, 7
                            ),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(80.0f)
                        ),
                        ColorKt.bgNeutral,
                        RectangleShapeKt.RectangleShape
                    )
                    ComposerKt.sourceInformationMarkerStart(composer, -1086753289, "")
                    // The click lambda is rebuilt when either the function or the state changes,
                    // so a tap always uses the current pair.
                    val clickChanged = composer.changed(function) or composer.changed(state)
                    var rememberedClick = composer.rememberedValue()
                    if (clickChanged || rememberedClick === Composer.Companion.Empty) {
                        rememberedClick = `Recomposer$$ExternalSyntheticLambda6`(23, function, state)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<Any?>
                    ComposerKt.sourceInformationMarkerEnd(composer)
                    val clickableModifier = ClickableKt.`clickable_oSLSa3U$default`(buttonModifier, false, null, onClick, 15)
                    ComposerKt.sourceInformationMarkerStart(composer, 1042775818, "")
                    val buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                        -1159599143, composer, composer,
                        "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
                    )
                    val buttonLocals = composer.currentCompositionLocalMap
                    val buttonMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, buttonPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, buttonLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        `CameraConfig$$ExternalSyntheticLambda0`.m(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, buttonMaterialized, setModifier)
                    ComposerKt.sourceInformationMarkerStart(composer, 1833054614, "")
                    ComposerKt.sourceInformationMarkerStart(composer, 261488184, "")
                    // The button label has 16 of horizontal and 8 of vertical padding and is drawn
                    // in textNeutral using body2.
                    val buttonTextModifier = OffsetKt.padding_VpY3zN4(Modifier, 16.0f, 8.0f)
                    val buttonText = state.buttonText
                    val body2 = TypeKt.body2
                    TextKt.Text__4IGK_g(
                        buttonText, buttonTextModifier, ColorKt.textNeutral, 0L, 0L, null, 0L, 0, false, 1,
                        0, body2, composer, 432, 1575936, 57336
                    )
                    `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)
                    `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)

                    // Optional preview image
                    val imagePreviewId = state.imagePreviewId
                    // A null preview id still opens and closes its own group, which keeps the slot
                    // layout distinct from the image branch.
                    if (imagePreviewId == null) {
                        composer.startReplaceGroup(-2054575408)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2054575407)
                        // The id becomes an Int drawable resource. The image is aligned to the
                        // bottom of the row and has no content description.
                        ImageKt.Image(
                            PainterResources_androidKt.painterResource(imagePreviewId.toInt(), composer, 0),
                            null, rowScope.align(Modifier, Alignment.Companion.Bottom), null,
                            null, 0.0f, null, composer, 48, 120
                        )
                        composer.endReplaceGroup()
                    }

                    // Optional Lottie animation
                    val animationId = state.animationId
                    // Without an animation id only the group is opened; the endReplaceGroup after
                    // the branch closes it in both cases.
                    if (animationId == null) {
                        composer.startReplaceGroup(-2054308839)
                    } else {
                        composer.startReplaceGroup(-2054308838)
                        // The composition loads from a raw resource, and its value is read as a
                        // nullable LottieComposition, so it can be null before loading finishes.
                        val compositionResult = DBUtil.rememberLottieComposition(
                            LottieCompositionSpec.RawRes(animationId.toInt()),
                            composer
                        )
                        // The progress state is driven by the current composition value, which can
                        // still be null at this point.
                        val progress = TextStreamsKt.animateLottieCompositionAsState(
                            compositionResult.value as LottieComposition?,
                            false, null, 1, composer, 958
                        )
                        // A square box of size 112, aligned to the bottom of the row, holds the
                        // animation, which itself sits at the box's bottom end.
                        val animationBoxModifier = rowScope.align(
                            SizeKt.size_3ABfNKs(Modifier, 112.0f),
                            Alignment.Companion.Bottom
                        )
                        ComposerKt.sourceInformationMarkerStart(composer, 1042775818, "")
                        val animationBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                        val animationBoxKeyHash = `BackEventCompat$$ExternalSyntheticOutline0`.m(
                            -1159599143, composer, composer,
                            "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh"
                        )
                        val animationBoxLocals = composer.currentCompositionLocalMap
                        val animationBoxMaterialized = ComposedModifierKt.materializeModifier(composer, animationBoxModifier)
                        ComposerKt.sourceInformationMarkerStart(composer, -553112988, "")
                        if (composer.applier == null) {
                            Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, animationBoxPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, animationBoxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != animationBoxKeyHash) {
                            `CameraConfig$$ExternalSyntheticLambda0`.m(animationBoxKeyHash, composer, animationBoxKeyHash, setKeyHash)
                        }
                        Updater.set_impl(composer, animationBoxMaterialized, setModifier)
                        ComposerKt.sourceInformationMarkerStart(composer, 1833054614, "")
                        ComposerKt.sourceInformationMarkerStart(composer, 2089322859, "")
                        val lottieModifier = boxScope.align(Modifier, Alignment.Companion.BottomEnd)
                        val composition = compositionResult.value as LottieComposition?
                        ComposerKt.sourceInformationMarkerStart(composer, 621591932, "")
                        // Reading progress through a remembered lambda keyed on the progress state
                        // lets the animation fetch frames without rebuilding the lambda on every
                        // frame.
                        val progressChanged = composer.changed(progress)
                        var rememberedProgress = composer.rememberedValue()
                        if (progressChanged || rememberedProgress === Composer.Companion.Empty) {
                            rememberedProgress = `RewardsIntroKt$$ExternalSyntheticLambda4`(progress, 1)
                            composer.updateRememberedValue(rememberedProgress)
                        }
                        val progressProvider = rememberedProgress as Function0<Any?>
                        ComposerKt.sourceInformationMarkerEnd(composer)
                        LottieAnimationKt.LottieAnimation(composition, progressProvider, lottieModifier, composer, 0)
                        `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)
                    }
                    composer.endReplaceGroup()
                    `CameraConfig$$ExternalSyntheticLambda0`.m(composer, composer, composer, composer, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards to the search choice content, with a Boolean in p1.
            9 -> return searchChoiceContent(
                first as SearchChoiceViewState,
                second as Function1<Any?, Unit>,
                p1 as Boolean,
                p2 as Composer,
                p3 as Int
            )
            // Branches 10 through 13 forward to trip and late-return content, each taking
            // PaddingValues in p1 along with the Composer and flags.
            10 -> return enjoyYourTripContent(
                first as State<Any?>,
                second as Function0<Unit>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int
            )
            11 -> return changeCarOrCancelTripContent(
                first as ChangeCarOrCancelTripViewState,
                second as State<Any?>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int
            )
            12 -> return thankYouWaitingContent(
                first as ThankYouWaitingViewState,
                second as Function0<Unit>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int
            )
            13 -> return waitForCarOptionContent(
                first as State<Any?>,
                second as Function1<Any?, Unit>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int
            )
            // The callback in second is passed before the view state in first, the reverse of the
            // other forwarding branches.
            14 -> return rewardsCarouselItem(
                second as Function1<Any?, Unit>,
                first as RewardCarouselItemViewState,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // Passes the density from first and the constraints scope from p1 to the milestone
            // progress content.
            15 -> return rewardsMilestoneProgress(
                first as Density,
                second as MilestoneProgressViewState,
                p1 as BoxWithConstraintsScope,
                p2 as Composer,
                p3 as Int
            )
            else -> return rewardsIntroContent(
                first as Function0<Any?>,
                second as Function0<Unit>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}
