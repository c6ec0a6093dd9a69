/*
 * Fades in the action bar background and shows its title as the app bar collapses, driven by the
 * vertical offset AppBarLayout reports.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.graphics.drawable.ColorDrawable

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.dranoza.dranoza.R

import kotlin.math.max
import kotlin.math.min

private const val TOGGLE_TITLE_POSITION: Int = 150

class VehicleDetailsAppBarListener(
    private val actionBar: ActionBar,
    private val title: CharSequence
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The work is posted to the app bar so it runs after the current callback. The title
            // appears once the bar has scrolled more than 150 px.
            appBarLayout.post {
                actionBar.title =
                    if (-verticalOffset > TOGGLE_TITLE_POSITION) {
                        title
                    } else {
                        ""
                    }

                // Alpha uses integer math. An offset of -100 with a 112 px bar gives 44, scaled to
                // 255*44/150 = 74. Values at or past 150 give 255, and negative values give 0.
                var newAlpha = -verticalOffset - actionBar.height / 2

                newAlpha = min(max(newAlpha, 0), TOGGLE_TITLE_POSITION)
                newAlpha = 255 * newAlpha / TOGGLE_TITLE_POSITION

                val backgroundActionBar = ColorDrawable(
                    ContextCompat.getColor(
                        actionBar.themedContext,
                        R.color.colorSurface
                    )
                )

                backgroundActionBar.alpha = newAlpha
                actionBar.setBackgroundDrawable(backgroundActionBar)
            }
    }

}
