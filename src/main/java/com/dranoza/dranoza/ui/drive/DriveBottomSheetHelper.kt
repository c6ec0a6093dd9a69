/*
 * Controls a Material BottomSheetBehavior: initBottomSheet stores the sheet and behavior, then
 * after layout sets the peek height from one view's position plus another view's height and
 * expands the sheet. The snackbar show and hide calls flip a shared flag. While that flag is set,
 * each state change raises the collapsed peek height by a fixed dp amount and notifies a
 * BottomSheetSnackbarState found on the activity or its fragments. Gesture detectors on indicator
 * views pass scrolls to the behavior and turn flings or taps into expand/collapse toggles.
 * initBottomSheet must run first, since the state and height calls do nothing while the sheet and
 * behavior are null.
 */
package com.dranoza.dranoza.ui.drive

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.dranoza.libui.convertDpToPixels
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Extra peek height added while the bluetooth snackbar is visible and the sheet is collapsed
 */
private const val BOTTOM_SHEET_SNACKBAR_SPACE_DPS = 50

class DriveBottomSheetHelper(private val activity: FragmentActivity) {
    private var bottomSheet: ViewGroup? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    private var isBluetoothSnackbarVisible = false
    /**
     * Base peek height in pixels. It stays 0 until the posted block in initBottomSheet runs, and
     * the snackbar adjustment adds to it without storing the sum.
     */
    private var bottomSheetCollapseHeight: Int = 0

    fun initBottomSheet(
        bottomSheetBehavior: BottomSheetBehavior<ViewGroup>?,
        bottomSheet: ViewGroup?,
        peekHeightView: View?,
        directionView: View
    ) {
        this.bottomSheet = bottomSheet
        this.bottomSheetBehavior = bottomSheetBehavior

        // Posting waits until the views are laid out, so y and height hold measured values.
        // peekHeightView must be non-null by then or !! throws.
        bottomSheet?.post {
            // For example, a y of 400 plus a height of 120 gives a 520 px peek height.
            bottomSheetCollapseHeight = peekHeightView!!.y.toInt() + directionView.height
            bottomSheetBehavior?.setPeekHeight(bottomSheetCollapseHeight)
            expandBottomSheet()
        }
    }

    /**
     * Acts only while the snackbar flag is set. States other than collapsed and expanded, such as
     * dragging or settling, are ignored.
     */
    fun notifyBottomSheetStateChanged() {
        if (isBluetoothSnackbarVisible) {
            bottomSheetBehavior?.apply {
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // When collapsed, the peek becomes the base plus the converted snackbar
                        // space, so the sheet sits above the snackbar. When expanded, the peek is
                        // reset to the base.
                        val additionalSpaceNeeded = convertDpToPixels(BOTTOM_SHEET_SNACKBAR_SPACE_DPS, activity)
                        findListener()?.setOnCollapsedBottomSheet()
                        setBottomSheetCollapseHeight(bottomSheetCollapseHeight + additionalSpaceNeeded)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setBottomSheetCollapseHeight(bottomSheetCollapseHeight)
                        findListener()?.setOnExpandedBottomSheet()
                    }
                }
            }
        }
    }

    fun onSnackbarHide() {
        isBluetoothSnackbarVisible = false
        // Restores the base peek whatever state the sheet is in.
        setBottomSheetCollapseHeight(bottomSheetCollapseHeight)
    }

    fun onSnackbarShown() {
        isBluetoothSnackbarVisible = true
        // Applies the snackbar space right away if the sheet is already collapsed.
        notifyBottomSheetStateChanged()
    }

    fun setTouchListeners(
        flexSwipeIndicatorClickable: View,
        swipeIndicatorClickable: View,
        layoutIds: BottomSheetLayoutIds
    ) {
        val scrollListener: (MotionEvent) -> Boolean = { detectedEvent ->
            onBottomSheetScroll(detectedEvent, layoutIds)
        }

        val gestureDetector = GestureDetector(
            activity, object : DriveFragmentGestureListener(scrollListener) {

                // Every fling toggles the sheet, whatever its direction or speed, and returning
                // true consumes the gesture.
                override fun onFling(e1: MotionEvent?, detectedEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    bottomSheetBehavior?.apply{
                        val state = state
                        setBottomSheetState(state)
                    }
                    return true
                }

                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    bottomSheetBehavior?.apply{
                        val state = state
                        setBottomSheetState(state)
                    }
                    return false
                }
            })

        // Both indicators share one detector, so they also share its gesture tracking.
        flexSwipeIndicatorClickable.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }
        swipeIndicatorClickable.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }
    }

    fun setGestureDetector(tapBehavior: () -> Unit, gestureInterceptor: View, layoutIds: BottomSheetLayoutIds) {
        val scrollListener: (MotionEvent) -> Boolean = { detectedEvent ->
            onBottomSheetScroll(detectedEvent, layoutIds)
        }

        val gestureDetector = GestureDetector(
            activity,
            object : DriveFragmentGestureListener(scrollListener) {
                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    tapBehavior()
                    return false
                }
            }
        )

        gestureInterceptor.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Toggles the sheet: an expanded sheet is collapsed and a collapsed sheet is expanded
     */
    private fun setBottomSheetState(state: Int) {
        // Dragging, settling and other states leave the sheet unchanged.
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> collapseBottomSheet()
            BottomSheetBehavior.STATE_COLLAPSED -> expandBottomSheet()
        }
    }

    /**
     * Updates the peek height of the bottom sheet
     */
    private fun setBottomSheetCollapseHeight(collapseHeight: Int) {
        // Posted onto the sheet's queue. Nothing happens if the sheet was never set.
        bottomSheet?.post {
            bottomSheetBehavior?.setPeekHeight(collapseHeight)
        }
    }

    private fun onBottomSheetScroll(moveEvent: MotionEvent, layoutIds: BottomSheetLayoutIds): Boolean {
        // pickupLayout is used whenever driveLayout is INVISIBLE or GONE.
        val bottomSheetLayout: FrameLayout = if (layoutIds.driveLayout.visibility == View.VISIBLE) {
            layoutIds.driveLayout
        } else {
            layoutIds.pickupLayout
        }
        bottomSheetBehavior?.onTouchEvent(
            layoutIds.driveViewCoordinatorLayout,
            bottomSheetLayout,
            moveEvent)

        // Always reports the scroll as handled, even when the behavior is null.
        return true
    }

    private fun collapseBottomSheet() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * The activity takes precedence. Otherwise the first matching fragment in fragment manager
     * order wins. With no match, null is returned and the callers skip the notification.
     */
    private fun findListener(): BottomSheetSnackbarState? {
        var listener: BottomSheetSnackbarState? = null
        if (activity is BottomSheetSnackbarState) {
            listener = activity
        } else {
            val fragments = activity.supportFragmentManager.fragments
            fragments.forEach {
                if (it is BottomSheetSnackbarState && listener == null) {
                    listener = it
                }
            }
        }

        return listener
    }
}
