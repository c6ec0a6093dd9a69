/*
 * Draws a small colored square over the bottom-end corner of each activity the app creates.
 * Creating the object through initialiseDranozaBanner registers it for activity lifecycle
 * callbacks. Each onActivityCreated then builds a banner view from the shared config and adds it
 * to the window's decor view. Once the view is attached, it gets margins that move it out from
 * under the system bars and cutouts.
 */
package com.dranoza.dranoza.ui.banner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dranoza.dranoza.R
import com.dranoza.dranoza.shared.ActivityEmptyLifecycleCallbacks
import kotlin.math.max

class DranozaBanner private constructor(
    app: Application,
    private val bannerConfig: DranozaBannerConfig,
) : Application.ActivityLifecycleCallbacks by ActivityEmptyLifecycleCallbacks() {

    init {
        // Registration happens during construction, so activities created after this point get a
        // banner and those created earlier get none.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val content = activity.window.decorView as ViewGroup

        val bannerView = DranozaBannerView(activity).apply {
            updateText(bannerConfig.bannerText, bannerConfig.textColorRes)
            updateBannerColor(bannerConfig.bannerColorRes)
        }

        val bannerSize =
            activity.resources.getDimensionPixelSize(R.dimen.banner_default_size_debug)
        // Both width and height use the same dimension, which makes the banner square.
        val layoutParams = FrameLayout.LayoutParams(bannerSize, bannerSize).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }

        content.addView(bannerView, layoutParams)

        // Keep the banner clear of the system bars and display cutout
        bannerView.post {
            // Running inside post defers this until the view is attached and root insets exist. If
            // the insets are still null, the ?: 0 fallbacks give zero margins.
            val rootInsets = ViewCompat.getRootWindowInsets(bannerView)
            val navBars = rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
            val cutOffRight = rootInsets?.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Takes the larger inset on each side; for example, a right bar inset of 0 and a right
            // cutout inset of 88 give an 88 px right margin.
            val rightOffset = max(navBars?.right ?: 0, cutOffRight?.right ?: 0)
            val bottomOffset = max(navBars?.bottom ?: 0, cutOffRight?.bottom ?: 0)

            (bannerView.layoutParams as FrameLayout.LayoutParams).also {
                it.rightMargin = rightOffset
                it.bottomMargin = bottomOffset
                // Assigning the params back makes the view apply the new margins and lay itself
                // out again.
                bannerView.layoutParams = it
            }

            // Moves the banner above any decor children that were added after it.
            bannerView.bringToFront()
        }
    }

    companion object {
        fun initialiseDranozaBanner(
            app: Application,
            config: DranozaBannerConfig,
        ): DranozaBanner {
            return DranozaBanner(app, config)
        }
    }
}
