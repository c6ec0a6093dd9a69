/*
 * Shows the app's snackbars from any view. The two top-aligned variants create an ErrorSnackBar or
 * ZipSnackBar and return silently if make gives null. They then move the bar to the top by editing
 * its layout params for whichever layout findSuitableParent reports, attach the optional callback,
 * show it and finally call unmask on its view. The bottom-margin variant skips the move and only
 * raises the bottom margin.
 */
package com.dranoza.dranoza.helpers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranoza.dranoza.ui.shared.snackbar.ErrorSnackBar
import com.dranoza.dranoza.ui.shared.snackbar.ZipSnackBar

const val SNACKBAR_MESSAGE = "SNACKBAR_MESSAGE"
const val UPDATE_SUCCESS_KEY = "UPDATE_SUCCESS_KEY"

fun View.showZipErrorSnackBar(
    message: String,
    actionName: String = "",
    duration: Int = 0,
    action: (() -> Unit)? = null,
    callback: BaseTransientBottomBar.BaseCallback<ErrorSnackBar>? = null,
    isIconVisible: Boolean = true
) {
    val snackBar = ErrorSnackBar.make(this, message, actionName, duration, action, isIconVisible) ?: return
    alignSnackbarToTop(this, snackBar.view)

    callback?.let { snackBar.addCallback(it) }
    snackBar.show()
    snackBar.view.unmask()
}

fun View.showZipSnackBar(
    message: String,
    actionName: String = "",
    duration: Int = 0,
    showIcon: Boolean = false,
    action: (() -> Unit)? = null,
    callback: BaseTransientBottomBar.BaseCallback<ZipSnackBar>? = null,
    drawableId: Int? = null,
) {
    val snackBar = ZipSnackBar.make(this, message, actionName, duration, showIcon, action, drawableId) ?: return
    alignSnackbarToTop(this, snackBar.view)

    callback?.let { snackBar.addCallback(it) }
    snackBar.show()
    snackBar.view.unmask()
}

/**
 * Shows the snackbar at its default (bottom) position; with [withBottomMargin] it is lifted by
 * [verticalOffset] pixels, e.g. above a bottom button bar.
 */
fun View.showZipSnackBarWithBottomMargin(
    message: String,
    actionName: String = "",
    duration: Int = 0,
    showIcon: Boolean = false,
    action: (() -> Unit)? = null,
    withBottomMargin: Boolean = false,
    verticalOffset: Int = 0,
) {
    val snackBar = ZipSnackBar.make(this, message, actionName, duration, showIcon, action) ?: return
    if (withBottomMargin) {
        (snackBar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Adds to whatever bottom margin the snackbar already has; params that are not margin
            // params leave it unchanged.
            it.bottomMargin += verticalOffset
            snackBar.view.layoutParams = it
        }
    }
    snackBar.show()
    snackBar.view.unmask()
}

private fun alignSnackbarToTop(view: View, snackBarView: View) {
    // The parent's type picks the branch, but each branch edits the snackbar view's own params; a
    // parent of any other type, or none, leaves the bar where it is.
    when (view.findSuitableParent()) {
        is CoordinatorLayout -> toTopOfCoordinator(snackBarView)
        is ConstraintLayout -> toTopOfConstraint(snackBarView)
        is FrameLayout -> toTopOfFrame(snackBarView)
        is LinearLayout -> toTopOfLinear(snackBarView)
        is RelativeLayout -> toTopOfRelative(snackBarView)
    }
}

private fun toTopOfCoordinator(snackBarView: View) {
    (snackBarView.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
        it.gravity = Gravity.TOP
        // Besides the gravity, adds 5.toPx to the existing top margin.
        it.setMargins(it.leftMargin, it.topMargin + 5.toPx, it.rightMargin, it.bottomMargin)
        snackBarView.layoutParams = it
    }
}

private fun toTopOfConstraint(snackBarView: View) {
    (snackBarView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        // Pins start, end and top to the parent and clears both bottom constraints, so nothing
        // anchors the bar downward.
        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        it.topToBottom = ConstraintLayout.LayoutParams.UNSET
        it.verticalBias = ConstraintLayout.LayoutParams.UNSET.toFloat()
        snackBarView.layoutParams = it
    }
}

private fun toTopOfFrame(snackBarView: View) {
    // Unlike the coordinator and constraint variants, this is a plain cast, so the snackbar's
    // params must be FrameLayout params here; the linear and relative variants have the same
    // requirement.
    with(snackBarView.layoutParams as FrameLayout.LayoutParams) {
        gravity = Gravity.TOP
        snackBarView.layoutParams = this
    }
}

private fun toTopOfLinear(snackBarView: View) {
    with(snackBarView.layoutParams as LinearLayout.LayoutParams) {
        // Only the top margin changes; no gravity is set.
        setMargins(leftMargin, topMargin + 5.toPx, rightMargin, bottomMargin)
        snackBarView.layoutParams = this
    }
}

private fun toTopOfRelative(snackBarView: View) {
    with(snackBarView.layoutParams as RelativeLayout.LayoutParams) {
        addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        snackBarView.layoutParams = this
    }
}

/**
 * Walks from this view up through its parents and returns the first CoordinatorLayout,
 * ConstraintLayout, LinearLayout or RelativeLayout, or the FrameLayout whose id is
 * android.R.id.content. Other FrameLayouts are kept as a fallback, and the last one seen, the
 * outermost, wins. A null receiver returns null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var fallback: ViewGroup? = null
    var viewRef: View? = this
    do {
        if (viewRef is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return viewRef
        } else if (viewRef is ConstraintLayout) {
            return viewRef
        } else if (viewRef is LinearLayout) {
            return viewRef
        } else if (viewRef is RelativeLayout) {
            return viewRef
        } else if (viewRef is FrameLayout) {
            if (viewRef.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return viewRef
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = viewRef
            }
        }
        // The root's parent is not a View, so the cast gives null and the loop ends.
        if (viewRef is View) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            viewRef = viewRef.parent as? View
        }
    } while (viewRef != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}
