/*
 * Shows one text tooltip in a PopupWindow beside an anchor view. It either appears once after a
 * delay or, inside a NestedScrollView, opens and closes as the anchor scrolls in and out of view.
 * Each helper inflates one layout and one popup and reuses them for every call, so each new
 * tooltip restyles and moves the same views. The public methods forward to showTooltip or
 * showTooltipInScrollableView, which style the layout, measure it, place it from the anchor's
 * screen position and arrange its dismissal. Every step touches views, so the calls belong in a
 * coroutine on the main thread.
 */
package com.dranoza.dranoza.ui.shared.tooltip

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import com.fullstory.FS
import com.zc.android.R
import com.dranoza.dranoza.databinding.LayoutTooltipBinding
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.toPx
import kotlinx.coroutines.delay

/**
 * Elevation of the tooltip popup.
 */
private const val TOOLTIP_ELEVATION = 10f

/**
 * Default time a tooltip stays visible, in milliseconds.
 */
private const val DEFAULT_TOOLTIP_DURATION_MS = 9_000L

/**
 * Half of the icon width.
 */
private const val HALF_OF_ICON_WIDTH_DP = 6

/**
 * Arrow top margin
 */
private const val ARROW_TOP_MARGIN_DP = -4

/**
 * Arrow bottom margin.
 */
private const val ARROW_BOTTOM_MARGIN_DP = -6

/**
 * Default horizontal padding.
 */
private const val DEFAULT_MATERIAL_PADDING_DP = 12

/**
 * Margin used on the default tooltip.
 */
private const val DEFAULT_TOOLTIP_MARGIN = 32

/**
 * Delay before the tooltip is shown, in milliseconds.
 */
private const val DEFAULT_TOOLTIP_START_DELAY_MS = 300L

class TooltipHelper(val activity: Activity) {

    private val popupWindow = PopupWindow(activity)

    private val binding: LayoutTooltipBinding = LayoutTooltipBinding.inflate(LayoutInflater.from(activity))

    /**
     * These defaults are captured once, before any call can restyle the views. A later call
     * without whiteBackgroundDrawable can then restore the default background, text colours and
     * arrow after a white call changed them.
     */
    private val defaultContentBackground = binding.contentView.background
    private val defaultContentTextColors = binding.content.textColors
    private val defaultTitleTextColors = binding.title.textColors
    private val defaultBottomArrowDrawable = binding.bottomArrow.drawable

    /**
     * Reapplied before every show: full width, wrapped height, no focus taken, taps outside do not
     * dismiss it, and a transparent window background so only the layout's own drawables show.
     */
    private fun initWindow() {
        popupWindow.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            isOutsideTouchable = false
            isTouchable = true
            isFocusable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Returns getLocalVisibleRect's answer, which is true when some part of targetView is not
     * clipped away by its parents, the scroll view included.
     */
    private fun isViewVisible(targetView: View, scrollView: NestedScrollView): Boolean {
        val scrollBounds = Rect()
        scrollView.getHitRect(scrollBounds)
        return targetView.getLocalVisibleRect(scrollBounds)
    }

    /**
     * Waits startDelay, styles the shared layout, measures it and shows it above or below the
     * anchor. With autoDismiss it then suspends for duration and closes it, so the caller stays
     * suspended until then. If the coroutine is cancelled during either delay, the remaining steps
     * do not run.
     */
    private suspend fun showTooltip(
        message: String,
        anchor: View,
        isAbove: Boolean,
        startDelay: Long,
        duration: Long,
        autoDismiss: Boolean,
        whiteBackgroundDrawable: Drawable?,
        showTitle: Boolean = false,
        titleMessage: String = "",
        contentGravity:Int = Gravity.CENTER
    ) {
        delay(startDelay)

        // Above the anchor the bottomArrow is used; below it, the topArrow.
        val arrowView = if (isAbove) {
            binding.bottomArrow.also { it.show() }
        } else {
            binding.topArrow.also { it.show() }
        }
        binding.content.text = message

        binding.title.visibility = if (showTitle) VISIBLE else GONE
        binding.title.text = titleMessage

        // A white background also turns both texts to the neutral colour and swaps bottomArrow to
        // the white triangle. Otherwise the captured defaults are put back, which is needed
        // because the same views carry over from the previous call.
        if (whiteBackgroundDrawable != null) {
            binding.contentView.background = whiteBackgroundDrawable
            binding.content.setTextColor(activity.getColor(R.color.color_text_neutral))
            binding.title.setTextColor(activity.getColor(R.color.color_text_neutral))

            binding.bottomArrow.setImageDrawable(
                FS.Resources_getDrawable(activity, com.dranoza.dranoza.R.drawable.ic_triangle_down_white)
            )
        } else {
            binding.contentView.background = defaultContentBackground
            binding.content.setTextColor(defaultContentTextColors)
            binding.title.setTextColor(defaultTitleTextColors)
            binding.bottomArrow.setImageDrawable(defaultBottomArrowDrawable)
        }

        binding.content.gravity = contentGravity

        // The 32 start and end margins are raw pixels, since no toPx is applied here.
        binding.contentView.also {
            it.layoutParams = LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    marginStart = 32
                    marginEnd = 32
                }
        }

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val anchorX: Int = location[0]
        val anchorY: Int = location[1]

        // This is the arrow's start margin, taken from the anchor's horizontal centre. For
        // example, an anchor at x 100 that is 40 wide gives 100 + 20 - 18.toPx.
        val arrowX = anchorX + anchor.width / 2 - 18.toPx

        initWindow()

        val arrowParams = (arrowView.layoutParams as ViewGroup.MarginLayoutParams)
        if (isAbove) {
            arrowParams.setMargins(arrowX, (-4).toPx, 0, 0)
        } else {
            arrowParams.setMargins(arrowX, 0, 0, (-6).toPx)
        }

        // Assigning the params back is what makes the arrow pick up the changed margins.
        arrowView.layoutParams = arrowParams

        binding.root.elevation = 10f
        binding.root.invalidate()

        popupWindow.apply {
            contentView = binding.root
        }

        // The layout is measured before showing so that measuredHeight is known for placing the
        // bubble above the anchor. The width is fixed to the anchor's root view width, and the
        // height is left unbounded to fit the text.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val tooltipHeight = binding.root.measuredHeight

        val yOffset = 12.toPx

        // Above: anchorY 800 and a measured height of 150 give 650 - 20.toPx. Below: anchorY 800
        // and an anchor height of 48 give 848 + 4.toPx.
        val yPosition = if (isAbove) {
            anchorY - tooltipHeight - 20.toPx
        } else {
            anchorY + anchor.height + 4.toPx
        }

        // Tapping the bubble closes it at any time.
        binding.root.setOnClickListener { dismissTooltip() }

        // 12.toPx is passed as the x offset and yPosition as the y offset.
        popupWindow.showAtLocation(anchor, Gravity.TOP, yOffset, yPosition)

        // dismissTooltip does nothing if the user has already tapped the tooltip closed.
        if (autoDismiss) {
            delay(duration)
            dismissTooltip()
        }
    }

    /**
     * Styles and measures like showTooltip, but the popup follows the anchor while scrolling: it
     * opens when the anchor is visible, moves on each scroll and closes when the anchor leaves
     * view. It returns right after the first check and leaves the rest to the scroll listener.
     * Above the anchor it omits the extra 20.toPx gap.
     */
    private suspend fun showTooltipInScrollableView(
        title: String ="",
        message: String,
        anchor: View,
        scrollview: NestedScrollView,
        isAbove: Boolean,
        startDelay: Long,
        duration: Long,
        autoDismiss: Boolean,
        whiteBackgroundDrawable: Drawable?,
        showTitle:Boolean = false,
        contentGravity:Int=Gravity.CENTER
    ) {
        delay(startDelay)

        // Both flags are shared by the local functions and the scroll listener, and they outlive
        // this call through them. isAdded turns true only when the timed dismissal runs.
        var isPopupVisible = false
        var isAdded = false

        val arrowView = if (isAbove) {
            binding.bottomArrow.also { it.show() }
        } else {
            binding.topArrow.also { it.show() }
        }
        binding.content.text = message

        binding.title.visibility = if (showTitle) VISIBLE else GONE
        binding.title.text = title

        if (whiteBackgroundDrawable != null) {
            binding.contentView.background = whiteBackgroundDrawable
            binding.content.setTextColor(activity.getColor(R.color.color_text_neutral))
            binding.title.setTextColor(activity.getColor(R.color.color_text_neutral))


            binding.bottomArrow.setImageDrawable(
                FS.Resources_getDrawable(activity, com.dranoza.dranoza.R.drawable.ic_triangle_down_white)
            )
        } else {
            binding.contentView.background = defaultContentBackground
            binding.content.setTextColor(defaultContentTextColors)
            binding.title.setTextColor(defaultTitleTextColors)
            binding.bottomArrow.setImageDrawable(defaultBottomArrowDrawable)
        }

        binding.content.gravity = contentGravity

        binding.contentView.also {
            it.layoutParams = LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    marginStart = 32
                    marginEnd = 32
                }
        }

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val anchorX: Int = location[0]
        val anchorY: Int = location[1]

        val arrowX = anchorX + anchor.width / 2 - 18.toPx

        initWindow()

        val arrowParams = (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (isAbove) {
                setMargins(arrowX, (-4).toPx, 0, 0)
            } else {
                setMargins(arrowX, 0, 0, (-6).toPx)
            }
        }

        arrowView.layoutParams = arrowParams

        binding.root.elevation = 10f
        binding.root.invalidate()

        popupWindow.contentView = binding.root

        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val tooltipHeight = binding.root.measuredHeight

        val yOffset = 12.toPx

        val yPosition = if (isAbove) {
            // The bubble sits flush on the anchor's top edge. updateTooltipPosition uses the same
            // formula, so the bubble does not jump on the first scroll.
            anchorY - tooltipHeight
        } else {
            anchorY + anchor.height + 4.toPx
        }

        binding.root.setOnClickListener { dismissTooltip() }

        fun isViewVisible() = isViewVisible(anchor, scrollview)

        // Closes the popup only if this call opened it. Clearing the flag lets a scroll back into
        // view reopen it, as long as the timed dismissal has not run yet.
        fun dismissTooltipIfNeeded() {
            if (isPopupVisible) {
                isPopupVisible = false
                dismissTooltip()
            }
        }

        // Shows the popup once; after the auto-dismiss has fired it only repositions
        fun showTooltipIfNeeded() {
            if (!isPopupVisible && !isAdded) {
                isPopupVisible = true
                popupWindow.showAtLocation(anchor, Gravity.TOP, yOffset, yPosition)
                updateTooltipPosition(anchor, isAbove)
                if (autoDismiss) {
                    // The timer is posted on the anchor rather than run in the coroutine, so it
                    // fires after this function has returned. Each opening posts its own timer.
                    anchor.postDelayed({
                        isAdded = true
                        dismissTooltip()
                    }, duration)
                }
            } else {
                // Reached when the popup is already open or the timed dismissal has run.
                // updateTooltipPosition acts only while the popup is showing, so after the
                // dismissal nothing happens.
                updateTooltipPosition(anchor, isAbove)
            }
        }

        fun scrollableShowTooltip() {
            if (isViewVisible()) {
                showTooltipIfNeeded()
            } else {
                dismissTooltipIfNeeded()
            }
        }

        // The initial check covers an anchor that is already visible before any scroll. The
        // listener set next replaces any earlier one on scrollview and keeps firing after this
        // function returns.
        scrollableShowTooltip()

        // Setup scroll change listener
        scrollview.setOnScrollChangeListener { _, _, _, _, _ ->
            scrollableShowTooltip()
        }
    }

    /**
     * Recomputes y from the anchor's current screen position and the height measured at show time.
     * MATCH_PARENT is -1, which PopupWindow.update treats as keeping the current width and height.
     */
    private fun updateTooltipPosition(anchorView: View, isAbove: Boolean) {
        if (popupWindow.isShowing) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)

            val anchorY: Int = location[1]
            val yOffset = 12.toPx

            val yPosition = if (isAbove) {
                anchorY - binding.root.measuredHeight
            } else {
                anchorY + anchorView.height + 4.toPx
            }

            popupWindow.update(
                yOffset,
                yPosition,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Repeated or early calls do nothing because of the isShowing check. The popup and binding
     * stay ready for the next show.
     */
    fun dismissTooltip() {
        if (popupWindow.isShowing)
            popupWindow.dismiss()
    }

    /**
     * Shows the tooltip above anchor after startDelay, 300 ms by default. Unless autoDismiss is
     * false, it closes the tooltip after duration, 9000 ms by default, and the call suspends until
     * then.
     */
    suspend fun showTooltipAbove(
        textMessage: String,
        anchor: View,
        startDelay: Long = 300L,
        duration: Long = 9000L,
        whiteBackgroundDrawable: Drawable? = null,
        autoDismiss: Boolean = true
    ) {
        showTooltip(textMessage, anchor, true, startDelay, duration, autoDismiss, whiteBackgroundDrawable)
    }

    /**
     * Like showTooltipAbove, but with the title row shown and the message aligned to the start.
     */
    suspend fun showTooltipAboveWithTitle(
        textMessage: String,
        anchor: View,
        startDelay: Long = 300L,
        duration: Long = 9000L,
        whiteBackgroundDrawable: Drawable? = null,
        autoDismiss: Boolean = true,
        title:String
    ) {
        showTooltip(
            message = textMessage,
            anchor = anchor,
            isAbove = true,
            startDelay = startDelay,
            duration = duration,
            autoDismiss = autoDismiss,
            whiteBackgroundDrawable = whiteBackgroundDrawable,
            showTitle = true,
            titleMessage = title,
            contentGravity = Gravity.START
        )
    }

    /**
     * A scroll-tracking variant with a title and start-aligned text. It returns after the first
     * visibility check, while the scroll listener keeps the tooltip placed.
     */
    suspend fun showTooltipAboveWithTitleInScrollableView(
        title: String,
        message: String,
        anchor: View,
        scrollview: NestedScrollView,
        startDelay: Long = 300L,
        duration: Long = 9000L,

        whiteBackgroundDrawable: Drawable? = null,
        autoDismiss: Boolean = true
    ) {
        showTooltipInScrollableView(
            title = title,
            message = message,
            anchor = anchor,
            scrollview = scrollview,
            isAbove = true,
            startDelay = startDelay,
            duration = duration,
            autoDismiss = autoDismiss,
            whiteBackgroundDrawable = whiteBackgroundDrawable,
            showTitle = true,
            contentGravity = Gravity.START
        )
    }
}
