/*
 * Holds a flag and one captured value for three three-argument bodies: a row-scoped rewards screen
 * body, a Modifier factory that draws with the current text-selection handle color, and a
 * composable that shows a spinner or a text label. The class id fixes how the three call arguments
 * are read, so callers must pass them in the shape that id expects.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.camera.core.impl.`CameraConfig$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda4`
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawResult

import com.dranoza.android.uicomponents.theme.ColorKt
import com.dranoza.android.uicomponents.theme.TypeKt

// Shared holder for three three-argument lambdas; the class id picks the body.
public class RewardsScreenKtFlagContent : Function3<Any?, Any?, Any?, Any?> {
  @JvmField public val `$r8$classId`: Int
  @JvmField public val `f$0`: Boolean
  @JvmField public val `f$1`: Any?

  public constructor(flag: Boolean, function: Function0<*>?) {
    // This constructor always yields id 1, the draw-modifier body, so the captured value must be a
    // Function0 or null.
    `$r8$classId` = 1
    `f$1` = function
    `f$0` = flag
  }

  /**
   * The caller picks the id; with 2 the captured value must be the label String, since the last
   * branch casts it to String.
   */
  public constructor(classId: Int, captured: Any?, flag: Boolean) {
    `$r8$classId` = classId
    `f$0` = flag
    `f$1` = captured
  }

  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val flag = `f$0`
    return when (`$r8$classId`) {
      // The Composer is passed as nullable and the int as Int?, unlike branches 1 and 2, which
      // require a non-null Composer.
      0 -> RewardsScreenKt.`$r8$lambda$7VdN6s6PuUKQ9Qfn_Y_y7v9cudk`(flag, `f$1` as Function0<*>?, p1 as RowScope?, p2 as Composer?, p3 as Int?)
      1 -> {
        val function = `f$1` as Function0<*>?
        val modifier = p1 as Modifier?
        val composer = p2 as Composer
        composer.startReplaceGroup(-196777734)
        // Reads the current TextSelectionColors from LocalTextSelectionColors through the helper
        // and keeps its handle color as a Long for change checks.
        val handleColor: Long = (`CameraConfig$$ExternalSyntheticLambda0`.m(
          composer,
          2023513938,
          "CC(<get-current>):CompositionLocal.kt#9igjgp",
          TextSelectionColorsKt.LocalTextSelectionColors,
          composer,
        ) as TextSelectionColors).handleColor.value.toLong()
        ComposerKt.sourceInformationMarkerStart(composer, -124837472, "")
        // Uses the non-short-circuit or, so all three changed checks run on every pass; each one
        // records its value for the next comparison, and skipping one would leave it stale.
        val invalid = composer.changed(handleColor) or composer.changed(function) or composer.changed(flag)
        var remembered = composer.rememberedValue()
        // Rebuild the draw block only when an input changed or nothing is cached yet.
        if (invalid || remembered === Composer.Empty) {
          // The new draw block captures the current color, function and flag, so a change in any
          // of them yields a fresh one.
          remembered = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda4`(handleColor, function, flag)
          composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val drawBlock = remembered as Function1<CacheDrawScope, DrawResult>
        ComposerKt.sourceInformationMarkerEnd(composer)
        // Returns the incoming modifier extended with the cached draw block.
        val drawModifier = ClipKt.drawWithCache(modifier, drawBlock)
        // Closes the replace group opened at the start of this branch; every path must balance
        // start and end calls.
        composer.endReplaceGroup()
        drawModifier
      }
      else -> {
        // The first call argument is ignored in this branch; only the Composer and the int are
        // read.
        val text = `f$1` as String?
        val composer = p2 as Composer
        val changed = p3 as Int
        // Runs the body unless skipping is allowed. The first argument is false only when
        // (changed and 0x11) equals 16. For example, 16 or 18 gives false, while 17 gives true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // Shows a spinner while busy, otherwise the label.
          if (flag) {
            // Each branch uses its own group key, so switching between busy and idle replaces the
            // spinner with the label rather than reusing its slots.
            composer.startReplaceGroup(1741409813)
            // Draws a 24 dp white spinner.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
              SizeKt.size_3ABfNKs(Modifier, 24.0f),
              ColorKt.white, 0.0f, 0L, 0, composer, 54, 28,
            )
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1741596061)
            // Shows the captured text in the label2 theme style.
            TextKt.Text__4IGK_g(
              text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TypeKt.label2,
              composer, 0, 1572864, 65534,
            )
            composer.endReplaceGroup()
          }
        } else {
          // Skips the body and keeps what the previous pass emitted.
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}
