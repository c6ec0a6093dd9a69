// Stand-in for the two pager helpers that PromoBannerFunction3 names through coil.util._Contexts
// (dragGestureDelta, isScrollingForward). Coil has no such members, and the app has no helpers of
// these names: they work out the drag and fling direction of a PagerState here.
package coil.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState

@Suppress("ClassName")
object _Contexts {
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
