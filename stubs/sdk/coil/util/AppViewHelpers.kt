// Stand-in for app view helpers that the code imports from coil.util (setSingleOnClickListener,
// onTextChanged, convertDpToPixels, layoutInflater, _Contexts). Coil has no such members: they are
// the app's own helpers of com.dranoza.libui, which these forward to.
@file:JvmName("AppViewHelpers")

package coil.util

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dranoza.libui.animateInUp as libAnimateInUp
import com.dranoza.libui.animateInvisible as libAnimateInvisible
import com.dranoza.libui.animateOutDown as libAnimateOutDown
import com.dranoza.libui.animateVisible as libAnimateVisible
import com.dranoza.libui.convertDpToPixels as libConvertDpToPixels
import com.dranoza.libui.onTextChanged as libOnTextChanged
import com.dranoza.libui.rotate as libRotate
import com.dranoza.libui.setSingleOnClickListener as libSetSingleOnClickListener

/** Click listener that ignores a second tap while the first is handled. */
fun View.setSingleOnClickListener(onSingleClick: (View) -> Unit) = libSetSingleOnClickListener(onSingleClick)

/** Calls [reactionFunc] with the new text on every change. */
fun EditText.onTextChanged(reactionFunc: (CharSequence?) -> Unit) = libOnTextChanged(reactionFunc)

fun convertDpToPixels(dp: Int, context: Context): Int = libConvertDpToPixels(dp, context)

@JvmName("convertIntDpToPixels")
fun Int.convertDpToPixels(context: Context): Int = libConvertDpToPixels(this, context)

/** The inflater of the view's context. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/** The same helpers for callers that name them through _Contexts. */
@Suppress("ClassName")
object _Contexts {
    @JvmStatic
    fun setSingleOnClickListener(view: View, onSingleClick: (View) -> Unit) = view.setSingleOnClickListener(onSingleClick)

    @JvmStatic
    fun onTextChanged(editText: EditText, reactionFunc: (CharSequence?) -> Unit) = editText.onTextChanged(reactionFunc)

    @JvmStatic
    fun convertDpToPixels(dp: Int, context: Context): Int = libConvertDpToPixels(dp, context)

    @JvmStatic
    fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    @JvmStatic
    fun animateVisible(view: View) = view.libAnimateVisible()

    @JvmStatic
    fun animateInvisible(view: View) = view.libAnimateInvisible()

    @JvmStatic
    fun animateInUp(view: View) = view.libAnimateInUp()

    @JvmStatic
    fun animateOutDown(view: View) = view.libAnimateOutDown()

    @JvmStatic
    fun rotate(degreeOfRotation: Float, view: View) = view.libRotate(degreeOfRotation)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** How far the pager has been dragged from its current page, in pixels along its axis. */
    @JvmStatic
    fun dragGestureDelta(state: PagerState): Float =
        state.currentPageOffsetFraction * (state.layoutInfo.pageSize + state.layoutInfo.pageSpacing)

    /** Whether a fling of [velocity] (or, at rest, the drag so far) moves towards the next page. */
    @JvmStatic
    fun isScrollingForward(state: PagerState, velocity: Float): Boolean {
        val forward = if (velocity != 0f) velocity > 0f else dragGestureDelta(state) > 0f
        return if (state.layoutInfo.reverseLayout && state.layoutInfo.orientation == Orientation.Horizontal) !forward else forward
    }
}
