/*
 * Shows the toolbar title and fades in its background as the app bar scrolls, driven by the app
 * bar's offset callbacks.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zc.android.R
import kotlin.math.max
import kotlin.math.min

private const val TOGGLE_TITLE_POSITION = 150

class VehicleDetailsAppBarListener(
    private val toolbar: Toolbar,
    private val title: CharSequence
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Posting runs the update later on the UI thread rather than inside the offset callback.
        appBarLayout.post {
            updateToolbar(verticalOffset)
        }
    }

    private fun updateToolbar(verticalOffset: Int) {
        val offSet = -verticalOffset
        toolbar.title = if (offSet > TOGGLE_TITLE_POSITION) title else ""

        // Fade the toolbar background in as the app bar collapses
        val elevation = min(max(offSet - toolbar.height / 2, 0), TOGGLE_TITLE_POSITION)
        // Example: a toolbar height of 100 and an offset of -200 give offSet 200, so the title
        // shows, elevation is 150 and alpha is 255; an offset of -125 gives elevation 75, alpha
        // 127 and no title.
        val opaque = elevation * 255 / TOGGLE_TITLE_POSITION

        ColorDrawable(toolbar.context.getColor(R.color.color_bg_neutral)).apply {
            alpha = opaque
        }.let {
            toolbar.background = it
        }
    }
}
