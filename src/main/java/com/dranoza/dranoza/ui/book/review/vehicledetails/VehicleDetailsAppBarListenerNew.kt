package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.dranoza.sharedui.R

class VehicleDetailsAppBarListenerNew(private val toolbar: Toolbar, private val title: CharSequence) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // Runs on the view's message queue, so title and alpha reflect toolbar.height at that
        // later point.
        appBarLayout.post {
            val offset = -verticalOffset // Value is negative so easier to use positive values

            // Set title based on offset
            if (offset > 150) {
                toolbar.title = title
            } else {
                toolbar.title = ""
            }

            // Set the toolbar's background alpha. Calculate offset from centre of toolbar.
            val minOffset = 0
            val maxOffset = 150
            // Alpha stays 0 until the offset passes half the toolbar height, then rises to 255
            // over the next 150 px. Example: height 100, offset 125 gives (125 - 50) * 255 / 150 =
            // 127 (integer division).
            val alpha = minOf(maxOf(offset - toolbar.height / 2, minOffset), maxOffset) * 255 / maxOffset
            val colorDrawable = ColorDrawable(ContextCompat.getColor(toolbar.context, R.color.color_bg_neutral))
            colorDrawable.alpha = alpha
            toolbar.background = colorDrawable
        }
    }
}
