/*
 * Extension helpers for View, EditText and TextSwitcher cover dp-to-pixel conversion, text
 * watching, fade and slide animations, click handling and subview lookup, and the ViewHelper
 * object re-exposes most of them as static methods. The animations run on each view's
 * ViewPropertyAnimator with the platform short animation time. A show sets its start values and
 * makes the view visible up front, while a hide changes visibility in an end listener. A hide
 * therefore leaves alpha at 0 or the translation at the view's height until the matching show
 * resets it.
 */
package com.dranoza.libui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.IdRes

import com.dranoza.libui.widgets.SingleClickListener
import com.dranoza.libui.onTextChanged as onTextChangedWatch

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5 +
 * 0.5 = 5.0, so 5 px, while Int.toPx below truncates the same input to 4.
 */
fun convertDpToPixels(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()

fun View.toggleEnabledStateTo(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Each call adds another watcher and none is removed, so calling it twice runs reactionFunc twice
 * per edit.
 */
fun EditText.onTextChanged(reactionFunc: (CharSequence?) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // s holds the whole text after the edit, not only the changed part.
            reactionFunc(s)
        }
    })
}

fun EditText.afterTextChanged(reactionFunc: (Editable) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // The Editable may be changed here, but doing so fires the watchers again, this one
            // included.
            reactionFunc(editable)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun EditText.setTextIfChanged(text: String) {
    // Skipping an equal value keeps setText from firing the watchers added above when nothing
    // changed.
    if (this.text.toString() != text) {
        setText(text)
    }
}

/**
 * Only the show path receives the listener; hiding ignores it.
 */
fun View.animateVisible(visible: Boolean, listener: Animator.AnimatorListener? = null) =
    if (visible) animateVisible(listener) else animateInvisible()

fun View.animateVisible(listener: Animator.AnimatorListener? = null) {
    // Starting from alpha 0 makes the fade cover the full range even if the view was partly faded
    // or left at 0 by animateInvisible.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .setListener(listener)
}

fun View.animateInvisible() {
    animate()
        .alpha(0f)
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // INVISIBLE keeps the view's layout space.
                visibility = View.INVISIBLE
            }
        })
}

/**
 * This must be called when the view is already laid out, so the animation will start one view
 * height below its final position.
 */
fun View.animateInUp() {
    // With a height of 120 px the view starts 120 px down and slides to 0; before layout the
    // height is 0, so it simply appears.
    translationY = height.toFloat()
    visibility = View.VISIBLE
    animate()
        .translationY(0f)
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                translationY = 0f
            }
        })
}

/**
 * Slides a visible view down by its own height and then changes the visibility to GONE.
 * Does nothing if the view is not visible.
 */
fun View.animateOutDown() {
    if (visibility != View.VISIBLE) return
    animate()
        .translationY(height.toFloat())
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // translationY stays at the view's height; animateInUp resets it before sliding
                // back.
                visibility = View.GONE
            }
        })
}

/**
 * Rotates to an absolute angle, not by an offset, so calling rotate(180f) twice leaves the view at
 * 180 degrees.
 */
fun View.rotate(degreeOfRotation: Float) =
    animate().rotation(degreeOfRotation).setDuration(300L).start()

fun isUpEvent(event: MotionEvent) = event.action == MotionEvent.ACTION_UP
/**
 * compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable; with
 * width 400 and a 48 px wide drawable, a touch counts when x >= 352.
 */
fun EditText.onRightDrawableClicked(event: MotionEvent): Boolean =
    compoundDrawables.size >= 2 && compoundDrawables[2] != null &&
        event.x >= (width - compoundDrawables[2].bounds.width())

/**
 * A SingleClickListener that performs the provided [onSingleClick] lambda on each single click.
 * @see [SingleClickListener.onSingleClick]
 */
fun View.setSingleOnClickListener(onSingleClick: (View) -> Unit) {
    // setOnClickListener replaces any click listener the view already had.
    setOnClickListener(SingleClickListener(onSingleClick))
}

/**
 * Uses the view's context, so inflated layouts take that context's theme.
 */
fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * This many dp in pixels, at the density of the device's screen.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * findViewById searches this view and its descendants and returns null when no view has the id.
 */
fun View.getTextView(@IdRes id: Int): TextView? = findViewById(id)

fun View.getImageView(@IdRes id: Int): ImageView? = findViewById(id)

/**
 * Sets the text of the TextView with [id] inside this view; does nothing when there is none.
 */
fun View.setSubviewText(@IdRes id: Int, text: CharSequence?) {
    getTextView(id)?.text = text
}

/**
 * Makes the switcher fade the old text out and the new one in.
 */
fun TextSwitcher.setCrossFade(context: Context) {
    setInAnimation(context, android.R.anim.fade_in)
    setOutAnimation(context, android.R.anim.fade_out)
}

/**
 * The view helpers above for callers that name them through ViewHelper (Java, and Kotlin calls in
 * the form ViewHelper.x(view, ...)).
 */
object ViewHelper {
    @JvmStatic
    fun convertDpToPixels(dp: Int, context: Context): Int = com.dranoza.libui.convertDpToPixels(dp, context)

    @JvmStatic
    fun setSubviewText(view: View, @IdRes id: Int, text: CharSequence?) = view.setSubviewText(id, text)

    @JvmStatic
    fun setCrossFade(textSwitcher: TextSwitcher, context: Context) = textSwitcher.setCrossFade(context)

    @JvmStatic
    fun layoutInflater(view: View): LayoutInflater = view.layoutInflater()

    @JvmStatic
    fun setSingleOnClickListener(view: View, onSingleClick: (View) -> Unit) =
        view.setSingleOnClickListener(onSingleClick)

    /**
     * Renamed for the JVM because it compiles to the same (View, Function1) signature as the
     * static method above; Java reaches it through ViewHelper.INSTANCE.
     */
    @JvmName("setSingleOnClickListenerOnView")
    fun View.setSingleOnClickListener(onSingleClick: (View) -> Unit) =
        setOnClickListener(SingleClickListener(onSingleClick))

    @JvmStatic
    fun onTextChanged(editText: EditText, reactionFunc: (CharSequence?) -> Unit) =
        editText.onTextChangedWatch(reactionFunc)

    @JvmName("onTextChangedOnEditText")
    fun EditText.onTextChanged(reactionFunc: (CharSequence?) -> Unit) =
        onTextChangedWatch(reactionFunc)

    @JvmStatic
    fun afterTextChanged(editText: EditText, reactionFunc: (Editable) -> Unit) =
        editText.afterTextChanged(reactionFunc)

    @JvmStatic
    fun animateVisible(view: View) = view.animateVisible()

    @JvmStatic
    fun animateInvisible(view: View) = view.animateInvisible()

    @JvmStatic
    fun animateInUp(view: View) = view.animateInUp()

    @JvmStatic
    fun animateOutDown(view: View) = view.animateOutDown()

    @JvmStatic
    fun rotate(view: View, degreeOfRotation: Float) = view.rotate(degreeOfRotation)

    @JvmStatic
    fun isUpEvent(event: MotionEvent) = com.dranoza.libui.isUpEvent(event)
}
