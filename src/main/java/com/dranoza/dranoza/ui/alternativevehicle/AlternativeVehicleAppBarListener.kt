/*
 * Fades a title and coloured background into the action bar as the app bar collapses. The title is
 * shown once the app bar has scrolled past a fixed threshold, and the background alpha rises from
 * 0 to 255 over that same range, offset by half the action bar height.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.dranoza.dranoza.R

/**
 * Scroll distance in pixels, used both as the title threshold and as the span of the background
 * fade.
 */
private const val TOGGLE_TITLE_POSITION = 150

class AlternativeVehicleAppBarListener(
    private val actionBar: ActionBar?,
    private val title: CharSequence
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Posting defers the action bar changes to the next pass of the UI thread instead of
        // applying them during the offset callback.
        appBarLayout.post {
            actionBar?.let {
                it.title = if (-verticalOffset > TOGGLE_TITLE_POSITION) {
                    title
                } else {
                    ""
                }
                // Worked example: offset -200 with a 112 px action bar gives 200 - 56 = 144,
                // clamped to 0..150 stays 144, and alpha = 255 * 144 / 150 = 244 with integer
                // division; the title also shows, since 200 > 150.
                val scrollPosition = (-verticalOffset) - (it.height / 2)
                val scrollProgressBasedOnScreenSize =
                    scrollPosition.coerceAtLeast(0).coerceAtMost(TOGGLE_TITLE_POSITION)
                // Fade the warning colour in as the app bar scrolls away
                val alpha =
                    (255 * scrollProgressBasedOnScreenSize) / TOGGLE_TITLE_POSITION
                val color = ColorDrawable(
                    ContextCompat.getColor(
                        it.themedContext,
                        R.color.alternativeVehicleWarning
                    )
                ).apply { setAlpha(alpha) }
                it.setBackgroundDrawable(color)
            }
        }
    }
}
