package com.dranoza.dranoza.helpers

import android.animation.Animator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dranoza.libui.animateInUp as libAnimateInUp
import com.dranoza.libui.animateInvisible as libAnimateInvisible
import com.dranoza.libui.animateOutDown as libAnimateOutDown
import com.dranoza.libui.animateVisible as libAnimateVisible
import com.dranoza.libui.convertDpToPixels as libConvertDpToPixels
import com.dranoza.libui.setSingleOnClickListener as libSetSingleOnClickListener
import com.fullstory.FS

fun View.hide() {
  visibility = View.INVISIBLE
}

fun View.show() {
  visibility = View.VISIBLE
}

fun View.gone() {
  visibility = View.GONE
}

/**
 * Sets a listener that is notified when the keyboard is shown or dismissed.
 */
fun View.setKeyboardListener(
  onShown: () -> Unit = {},
  onDismissed: () -> Unit = {}
) {
  // Starting at 0 lets the first insets event through in normal use, because elapsed time since
  // boot is far past 100 ms.
  var lastEventTime: Long = 0
  ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
    // Ignore calls that arrive within 100 ms of the previous one.
    if (SystemClock.elapsedRealtime() - lastEventTime >= 100) {
      handleListener(insets, onShown, onDismissed)
    }
    // The timestamp is updated even for ignored events, so events arriving less than 100 ms apart
    // stay ignored until a gap of 100 ms occurs.
    lastEventTime = SystemClock.elapsedRealtime()
    // The insets are returned unchanged, so this listener does not consume them.
    return@setOnApplyWindowInsetsListener insets
  }
}

fun View.setKeyboardListenerForFragment(
  onShown: () -> Unit = {},
  onDismissed: () -> Unit = {}
) {
  // Root insets are read only once the view is laid out with no layout pending. Otherwise the same
  // setup waits for the next layout pass.
  if (isLaidOut && !isLayoutRequested) {
    val insets = ViewCompat.getRootWindowInsets(this)
    var keyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    // The callback fires once with the current keyboard state. After that, the global layout
    // listener reports only changes.
    handleListener(insets, onShown, onDismissed)
    viewTreeObserver.addOnGlobalLayoutListener(
      KeyboardLayoutListener(this, keyboardVisible, onShown, onDismissed)
    )
  } else {
    // The view is not laid out yet, so wait for its next layout.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // The listener removes itself first, so this setup runs once rather than on every later
        // layout change.
        view?.removeOnLayoutChangeListener(this)
        val insets = view?.let(ViewCompat::getRootWindowInsets)
        var keyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
        handleListener(insets, onShown, onDismissed)
        viewTreeObserver.addOnGlobalLayoutListener(
          KeyboardLayoutListener(this@setKeyboardListenerForFragment, keyboardVisible, onShown, onDismissed)
        )
      }
    })
  }
}

/**
 * Calculates the topmost y coordinate of a view, in pixels.
 *
 * @return y coordinate of the top of the view, in pixels.
 */
val View.topOfViewInScreenCoordinates: Int
  get() {
    val screenLocation = IntArray(2)
    getLocationOnScreen(screenLocation)
    return screenLocation[1]
  }

/**
 * Animates a view to translate from the bottom of its parent to the final position.
 */
fun View.animateEntrance(
  duration: Long = 300,
  interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) {
  // The view starts one parent height below its final position. Without a ViewGroup parent it
  // starts at 0, so it does not slide.
  translationY = (parent as? ViewGroup)?.height?.toFloat() ?: 0f

  animate()
    .translationY(0f)
    .setDuration(duration)
    .setInterpolator(interpolator)
    .start()
}

internal fun handleListener(
  insets: WindowInsetsCompat?,
  onShown: () -> Unit,
  onDismissed: () -> Unit,
) {
  // Null insets count as keyboard hidden, so onDismissed runs.
  if (insets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
    onShown()
  } else {
    onDismissed()
  }
}

/**
 * Utility to mask a view from session recording.
 */
fun View.mask() {
  FS.mask(this)
}

/**
 * Utility to unmask a view from session recording.
 */
fun View.unmask() {
  FS.unmask(this)
}

/**
 * Click listener that ignores quick repeated taps (the same as the libui helper).
 */
fun View.setSingleOnClickListener(onSingleClick: (View) -> Unit) = libSetSingleOnClickListener(onSingleClick)

/**
 * Fades the view in from transparent and makes it VISIBLE.
 */
fun View.animateVisible(listener: Animator.AnimatorListener? = null) = libAnimateVisible(listener)

/**
 * Fades the view out and leaves it INVISIBLE (it keeps its space in the layout).
 */
fun View.animateInvisible() = libAnimateInvisible()

/**
 * Slides the (laid out) view up from one view height below its place and makes it VISIBLE.
 */
fun View.animateInUp() = libAnimateInUp()

/**
 * Slides a visible view down by its own height, then makes it GONE. Does nothing if not visible.
 */
fun View.animateOutDown() = libAnimateOutDown()

/**
 * This many dp in pixels, at the density of the device's screen.
 */
val Int.toPx: Int
  get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * This many dp in pixels for [context], rounded to the nearest pixel.
 */
fun Int.convertDpToPixels(context: Context): Int = libConvertDpToPixels(this, context)

/**
 * The y coordinate of the top of [view] on the screen, in pixels.
 */
@JvmName("topOfViewInScreenCoordinatesOf")
fun getTopOfViewInScreenCoordinates(view: View): Int = view.topOfViewInScreenCoordinates

/**
 * The inflater of this view's context (so inflated children use its theme).
 */
val View.layoutInflater: LayoutInflater
  get() = LayoutInflater.from(context)
